package com.chat.scan.entity;

import java.util.Map;

/** What a scanned QR code resolves to on the server: forward type and data. */
public class ScanResult {
    public String forward;
    public String type;
    public Map<String, Object> data;
}
