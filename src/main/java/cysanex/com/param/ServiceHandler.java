/*
 * Opens an HttpURLConnection to the given URL or to the redirected one, and returns the whole body
 * decoded as UTF-8. It waits up to 10 s to connect and 10 s for each read. Every failure path ends
 * in null, and the finally block always disconnects an opened connection.
 */
package cysanex.com.param;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a service URL. When the system property service.host is set (e.g.
 * http://127.0.0.1:8765), the call goes there instead, with the original host kept as the first
 * path segment: https://a.example/json/?app=x becomes http://127.0.0.1:8765/a.example/json/?app=x.
 */
public class ServiceHandler {

	/**
	 * method 1 is a GET, the only one the callers use. Returns the body, or null when the call
	 * fails or the answer is not 2xx.
	 */
	public String makeServiceCall(String url, int method) {
		HttpURLConnection con = null;
		try {
			String host = System.getProperty("service.host");
			if (host != null && !host.isEmpty())
				url = host.replaceAll("/+$", "") + "/" + url.replaceFirst("^[a-zA-Z]+://", "");
			con = (HttpURLConnection) new URL(url).openConnection();
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);
			// Integer division keeps only the status class: 204 gives 2 and the body is read,
			// while 301 or 404 give 3 or 4 and return null.
			if (con.getResponseCode() / 100 != 2)
				return null;
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (con != null)
				con.disconnect();
		}
	}
}
