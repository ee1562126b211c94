package com.sydara.autopaint.phone.proxy;

import java.io.IOException;

import org.kobjects.base64.Base64;
import org.ksoap2.transport.HttpTransportSE;
import org.ksoap2.transport.ServiceConnection;

public class AndroidHttpTransport extends HttpTransportSE {
	private int timeout = 20000;
	public String ticket;

	/**
	 * Construct the HttpTransport with the specified URL
	 * 
	 * @param url
	 *            the URL to connect to
	 */
	public AndroidHttpTransport(String url) {
		super(url);
	}

	/**
	 * Construct the HttpTransport with the specified URL and timeout
	 * 
	 * @param url
	 *            the URL to connect to
	 * @param timeout
	 *            the timeout in milliseconds
	 */
	public AndroidHttpTransport(String url, int timeout) {
		super(url, timeout);
	}

	/**
	 * Returns the service connection with the ticket sent as the
	 * Authorization header.
	 */
	@Override
	public ServiceConnection getServiceConnection() throws IOException {
		ServiceConnection result = super.getServiceConnection();
		Base64.encode(ticket.getBytes());
		result.setRequestProperty("Authorization", ticket);
		return result;
	}
}
