package com.jieli.bluetooth.bean.base;

/**
 * Stands in for the Jieli SDK class CommandBase: a command to or from the device (id, type,
 * status and a parameter), as sent by RCSPController.sendRcspCommand.
 */
public class CommandBase {
    private final int id;
    private final int type;
    private int status;
    protected Object param;

    public CommandBase(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getParam() {
        return param;
    }

    @Override
    public String toString() {
        return "CommandBase{id=" + id + ", type=" + type + ", status=" + status + ", param=" + param + "}";
    }
}
