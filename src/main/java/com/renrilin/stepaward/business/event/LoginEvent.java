package com.renrilin.stepaward.business.event;

/**
 * A login state change posted on EventBus: type 3 carries the login result, 4 is a logout.
 */
public class LoginEvent {

    private final int type;
    private final Object data;

    public LoginEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
