package defaultpackage;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.dormelin.go2.wifi.WifiDeviceInfo;
import com.dormelin.go2.wifi.WifiSupportManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * LAN scan of the Wi-Fi network: probes every other host of the /24 subnet of the address the
 * Wi-Fi reports (a few TCP ports each, a short timeout, a bounded pool and an overall deadline),
 * then adds the hosts that the ARP table knows. Results reach the view on the main thread:
 * each device once, then progress, which reaches total exactly once, at the end.
 */
public class NetworkScanTask extends AsyncTask<Void, Object, Integer> {
    /** Ports that phones, PCs, routers and cameras commonly answer on. */
    public static final int[] PROBE_PORTS = {80, 443, 8080, 22, 445, 62078};
    public static final int CONNECT_TIMEOUT_MS = 250;
    public static final long SCAN_DEADLINE_MS = 20000L;
    public static final int THREADS = 32;

    private final Context context;
    private final ArpCheckView view;
    private int total;

    public NetworkScanTask(Context context, ArpCheckView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        WifiManager wifiManager = WifiSupportManager.getWifiManager(context);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        if (ip == 0) {
            publishProgress("error");
            return 0;
        }
        String own = WifiSupportManager.intToIp(ip);
        String prefix = own.substring(0, own.lastIndexOf('.') + 1);
        final List<String> hosts = new ArrayList<>();
        for (int i = 1; i < 255; i++) {
            if (!own.equals(prefix + i)) {
                hosts.add(prefix + i);
            }
        }
        total = hosts.size();
        Map<String, WifiDeviceInfo> found = new LinkedHashMap<>();
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        long deadline = System.currentTimeMillis() + SCAN_DEADLINE_MS;
        try {
            List<Future<Boolean>> answers = new ArrayList<>();
            for (final String host : hosts) {
                answers.add(pool.submit(() -> answers(host)));
            }
            for (int i = 0; i < hosts.size() && !isCancelled(); i++) {
                long left = deadline - System.currentTimeMillis();
                boolean answered = false;
                try {
                    answered = left > 0 && answers.get(i).get(left, TimeUnit.MILLISECONDS);
                } catch (Exception ignored) {
                    // timed out or interrupted: the host counts as silent
                }
                String host = hosts.get(i);
                if (answered) {
                    WifiDeviceInfo device = new WifiDeviceInfo(host, readArpTable(prefix).get(host));
                    found.put(host, device);
                    publishProgress(device);
                }
                if (i + 1 < total) {
                    publishProgress(i + 1);
                }
            }
        } finally {
            pool.shutdownNow();
        }
        // Hosts that answered nothing but sit in the ARP cache are on the network too.
        for (Map.Entry<String, String> entry : readArpTable(prefix).entrySet()) {
            if (!found.containsKey(entry.getKey()) && !own.equals(entry.getKey()) && !isCancelled()) {
                WifiDeviceInfo device = new WifiDeviceInfo(entry.getKey(), entry.getValue());
                found.put(entry.getKey(), device);
                publishProgress(device);
            }
        }
        return found.size();
    }

    private static boolean answers(String host) {
        for (int port : PROBE_PORTS) {
            if (Thread.currentThread().isInterrupted()) {
                return false;
            }
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                return true;
            } catch (Exception ignored) {
                // closed port or no host
            } finally {
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    /** Complete entries (flag 0x2) of /proc/net/arp within the subnet, ip to MAC. */
    private static Map<String, String> readArpTable(String prefix) {
        Map<String, String> table = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] cols = line.trim().split("\\s+");
                if (cols.length >= 4 && cols[0].startsWith(prefix) && "0x2".equals(cols[2])
                        && !"00:00:00:00:00:00".equals(cols[3])) {
                    table.put(cols[0], cols[3].toUpperCase());
                }
            }
        } catch (Exception ignored) {
            // not readable on this system
        }
        return table;
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        Object value = values[0];
        if (value instanceof WifiDeviceInfo) {
            view.onDeviceFound((WifiDeviceInfo) value);
        } else if (value instanceof Integer) {
            view.onScanProgress((Integer) value, total);
        } else {
            view.onError(1, "no Wi-Fi address");
        }
    }

    @Override
    protected void onPostExecute(Integer count) {
        view.onScanProgress(total, total);
    }
}
