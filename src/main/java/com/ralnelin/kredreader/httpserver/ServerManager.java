package com.ralnelin.kredreader.httpserver;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The WiFi-transfer web server (AndServer): one for the whole app, started by the WiFi screen on the
 * phone's WiFi address and stopped when the app leaves.
 */
public class ServerManager {
    private static final ServerManager INSTANCE = new ServerManager();
    private Server mServer;

    public static ServerManager getInstance() {
        return INSTANCE;
    }

    /** The phone's address on the WiFi LAN, e.g. 192.168.1.5. */
    public String getHostAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        return String.format(Locale.ROOT, "%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff, ip >> 16 & 0xff, ip >> 24 & 0xff);
    }

    public synchronized void startServer(Context context, int port, Server.ServerListener listener) throws UnknownHostException {
        stopServer();
        mServer = AndServer.webServer(context.getApplicationContext())
                .inetAddress(InetAddress.getByName(getHostAddress(context)))
                .port(port)
                .timeout(10, TimeUnit.SECONDS)
                .listener(listener)
                .build();
        mServer.startup();
    }

    public synchronized void stopServer() {
        if (mServer != null) {
            mServer.shutdown();
            mServer = null;
        }
    }

    public synchronized boolean isRunning() {
        return mServer != null && mServer.isRunning();
    }
}
