package com.chat.login.entity;

/** A country with its phone area code. */
public class CountryCodeEntity {
    public String code;
    public String name;
    public String icon;
}
