/*
 * Callback contract handing one response string to its implementer.
 */
package com.almelix.comunicapp.rest.interfaces;

public interface UpdateOpineInterface {

	public void updateOpine(String response);

}
