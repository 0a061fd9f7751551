package com.chat.uikit.robot.entity;

/** One GIF of a robot's inline answer: its address, or a blank cell when isNull. */
public class WKRobotGIFEntity {
    public String url;
    public boolean isNull;
}
