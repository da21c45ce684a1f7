// Stand-in for AndroidNetworkTools' ARPInfo, not the real library: looks an address up in the
// kernel's ARP table, /proc/net/arp.
package com.stealthcopter.networktools;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ARPInfo {
    private ARPInfo() {
    }

    /** The MAC address of ip in /proc/net/arp, or null where it has no complete entry or the file is missing. */
    public static String getMACFromIPAddress(String ip) {
        if (ip == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            reader.readLine(); // column titles
            String line;
            while ((line = reader.readLine()) != null) {
                // IP address, HW type, Flags, HW address, Mask, Device
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 4 && fields[0].equals(ip) && !fields[3].equals("00:00:00:00:00:00")) {
                    return fields[3];
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
