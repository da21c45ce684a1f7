// Stand-in for AndroidNetworkTools' subnet.Device, not the real library: a host that answered a sweep.
package com.stealthcopter.networktools.subnet;

public class Device {
    public final String ip;

    public Device(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "Device{" + ip + "}";
    }
}
