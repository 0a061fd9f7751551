package com.chat.base.entity;

/** An optional app module offered by the server; status 2 forces it on, 0 off, 1 lets the user choose. */
public class AppModule {
    public String sid;
    public String name;
    public String desc;
    public int status;
    public boolean checked;

    public void setSid(String sid) { this.sid = sid; }
    public void setName(String name) { this.name = name; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setStatus(int status) { this.status = status; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
