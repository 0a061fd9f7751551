package com.lorvevan.wukongim.entity;

import org.json.JSONObject;

/** A command message: its key and JSON parameters. */
public class WKCMD {
    public String cmdKey;
    public JSONObject paramJsonObject;

    public WKCMD(String cmdKey, JSONObject paramJsonObject) {
        this.cmdKey = cmdKey;
        this.paramJsonObject = paramJsonObject;
    }
}
