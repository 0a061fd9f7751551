/*
 * Holds a server ID's record from object storage: a url, whether the ID exists, a ban flag, and
 * the HTTP and TCP node lists, each node given by an IP string.
 */
package com.chat.base.racing.models;

import java.util.List;

/** Server-ID record read from object storage: whether the ID exists, is banned, and its endpoints. */
public class OssInfo {
    private String url;
    private boolean idExist;
    /**
     * This is a Boolean rather than a boolean, so a record with no ban value stays null and can be
     * told apart from false.
     */
    private Boolean ban;
    private EndpointsDTO endpoints;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isIdExist() { return idExist; }
    public void setIdExist(boolean idExist) { this.idExist = idExist; }
    public Boolean getBan() { return ban; }
    public void setBan(Boolean ban) { this.ban = ban; }
    public EndpointsDTO getEndpoints() { return endpoints; }
    public void setEndpoints(EndpointsDTO endpoints) { this.endpoints = endpoints; }

    /** HTTP and TCP nodes of the server. */
    public static class EndpointsDTO {
        /**
         * Either list stays null until it is set, so readers must handle a missing list as well as
         * an empty one.
         */
        private List<NodeInfo> http;
        private List<NodeInfo> tcp;

        public List<NodeInfo> getHttp() { return http; }
        public void setHttp(List<NodeInfo> http) { this.http = http; }
        public List<NodeInfo> getTcp() { return tcp; }
        public void setTcp(List<NodeInfo> tcp) { this.tcp = tcp; }

        /** One node address. */
        public static class NodeInfo {
            private String ip;

            public String getIp() { return ip; }
            public void setIp(String ip) { this.ip = ip; }
        }
    }
}
