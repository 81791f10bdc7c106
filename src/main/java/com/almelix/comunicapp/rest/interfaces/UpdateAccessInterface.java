/*
 * Callback contract passing an identifier and integer access type.
 */
package com.almelix.comunicapp.rest.interfaces;

public interface UpdateAccessInterface {

	public void updateAccess(String identifier, int accessType);

}
