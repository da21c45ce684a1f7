// Stand-in for AndroidNetworkTools' SubnetDevices, not the real library: sweeps the /24 of the local
// address (hosts 1 to 254), a few at a time on background threads, with InetAddress.isReachable,
// reports each host that answers, then calls onFinished once with all of them. The local address is
// the system property networktools.localAddress, by default 127.0.0.1, so unless it is set on
// purpose only the loopback range 127.0.0.x is ever probed.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.subnet.Device;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SubnetDevices {
    public static final String LOCAL_ADDRESS_PROPERTY = "networktools.localAddress";
    private static final int THREADS = 8;
    private static final int TIMEOUT_MS = 200;

    public interface OnSubnetDeviceFound {
        void onDeviceFound(Device device);

        void onFinished(ArrayList<Device> devicesFound);
    }

    private final String prefix;

    private SubnetDevices(String localAddress) {
        prefix = localAddress.substring(0, localAddress.lastIndexOf('.') + 1);
    }

    public static SubnetDevices fromLocalAddress() {
        return new SubnetDevices(System.getProperty(LOCAL_ADDRESS_PROPERTY, "127.0.0.1"));
    }

    public SubnetDevices findDevices(OnSubnetDeviceFound listener) {
        new Thread(() -> {
            ArrayList<Device> found = new ArrayList<>();
            List<Callable<Void>> probes = new ArrayList<>();
            for (int host = 1; host <= 254; host++) {
                String ip = prefix + host;
                probes.add(() -> {
                    if (isReachable(ip)) {
                        // One report at a time: callers collect into unsynchronized lists.
                        synchronized (found) {
                            Device device = new Device(ip);
                            found.add(device);
                            listener.onDeviceFound(device);
                        }
                    }
                    return null;
                });
            }
            ExecutorService pool = Executors.newFixedThreadPool(THREADS);
            try {
                pool.invokeAll(probes);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                pool.shutdownNow();
            }
            synchronized (found) {
                listener.onFinished(new ArrayList<>(found));
            }
        }, "SubnetDevices").start();
        return this;
    }

    private static boolean isReachable(String ip) {
        try {
            return InetAddress.getByName(ip).isReachable(TIMEOUT_MS);
        } catch (IOException e) {
            return false;
        }
    }
}
