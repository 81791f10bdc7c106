/*
 * Carries a company id, a user id, current and previous device id strings and an int device type
 * as a plain mutable object that is not a Realm class.
 */
package com.almelix.comunicapp.rest.models.requests;

public class DeviceIdRequest {

    private int idCompany;
    private int idUser;
    private String deviceId;
    private String deviceIdOld;
    private int deviceType;

    /**
     * The only constructor sets the ints to 0 and the strings to "", so callers fill each field
     * through the setters. Any field left unset keeps these defaults.
     */
    public DeviceIdRequest() {
        idCompany = 0;
        idUser = 0;
        deviceId = "";
        deviceIdOld = "";
        deviceType = 0;
    }

    public int getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(int idCompany) {
        this.idCompany = idCompany;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIdOld() {
        return deviceIdOld;
    }

    public void setDeviceIdOld(String deviceIdOld) {
        this.deviceIdOld = deviceIdOld;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
