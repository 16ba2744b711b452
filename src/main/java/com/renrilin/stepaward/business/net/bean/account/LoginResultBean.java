/*
 * Serializable holder of the login token; the token stays null until setToken is called.
 */
package com.renrilin.stepaward.business.net.bean.account;

import java.io.Serializable;

public class LoginResultBean implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
