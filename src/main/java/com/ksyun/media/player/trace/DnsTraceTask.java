/*
 * Fetches a text response from a fixed HTTPS endpoint on a worker thread and hands it to a
 * Handler. run() first installs a process-wide default SSL socket factory whose trust manager
 * checks the leaf certificate's dates and then defers to the platform's default X509 trust
 * manager. It then opens the connection with a verifier that uses the default hostname check, and
 * reads the body line by line. On HTTP 200 the handler gets message 501 with arg1 7 and the body
 * as obj. Any other status sends 501 with Integer 7 as obj. When an exception is thrown, it is
 * printed and no message is sent.
 */
package com.ksyun.media.player.trace;

import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DnsTraceTask implements Runnable {

    private Handler handler;
    /**
     * A server chain passes only if the first certificate is within its validity dates and the
     * system trust store also accepts the whole chain.
     */
    private class ValidityTrustManager implements X509TrustManager {

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // checkValidity throws if the current time is outside the leaf's
                // notBefore/notAfter range, and an empty chain throws
                // ArrayIndexOutOfBoundsException. The catch turns both into CertificateException,
                // which fails the handshake.
                chain[0].checkValidity();
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
            // the chain must also be accepted by the system trust store
            systemTrustManager().checkServerTrusted(chain, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

    /**
     * Builds a new factory on each call, using the default algorithm, with a null KeyStore so it
     * loads the system CA store, and returns the first X509TrustManager it offers. Factory errors
     * and the case with no X509 manager are both reported as CertificateException.
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No system trust manager available.");
    }

    public DnsTraceTask(Handler h) {
        handler = h;
    }

    public void run() {
        try {
            final URL url = new URL("https://trace-ldns.ksyun.com/getlocaldns");
            // 设置全局默认的SSLSocket工厂，使用ValidityTrustManager信任管理器
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(null, new TrustManager[] { new ValidityTrustManager() }, null);
            // Because this default applies to the whole process, HttpsURLConnections opened later
            // elsewhere also use ValidityTrustManager, and each run() replaces the factory again.
            HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

            // The verifier only delegates to whatever default hostname verifier is current when a
            // handshake is checked.
            HostnameVerifier verifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };

            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            conn.setHostnameVerifier(verifier);
            // Only the connect phase is bounded, at 5000 ms; no read timeout is set here.
            conn.setConnectTimeout(5000);
            int retCode = conn.getResponseCode();
            if(retCode == 200){
                InputStreamReader isr = new InputStreamReader(conn.getInputStream());
                BufferedReader reader= new BufferedReader(isr);
                String line = "";
                StringBuffer result = new StringBuffer("");
                // readLine strips line terminators, so a multi-line body is joined with no
                // separators.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                isr.close();
                reader.close();

                // what=501, arg1=7, arg2=0, obj=body. The non-200 branch leaves arg1 at 0 and puts
                // Integer 7 in obj, so a receiver can tell the two apart by the type of obj.
                Message msg = handler.obtainMessage(501,
                        7, 0, result.toString());
                msg.sendToTarget();
            } else {
                Message msg = handler.obtainMessage(501,
                        Integer.valueOf(7));
                msg.sendToTarget();
            }
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
