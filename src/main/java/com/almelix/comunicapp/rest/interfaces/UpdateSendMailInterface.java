/*
 * Callback contract reporting a mail-send outcome as one response string.
 */
package com.almelix.comunicapp.rest.interfaces;

public interface UpdateSendMailInterface {

	public void mailSended(String response);

}
