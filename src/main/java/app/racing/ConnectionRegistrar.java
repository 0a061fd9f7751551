/*
 * When a non-blocking connection opens, stores it in the shared map under this handler's id, then
 * offers that id to the shared queue so a poller learns which one connected.
 */
package app.racing;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.INonBlockingConnection;

public final class ConnectionRegistrar implements IConnectHandler {
    public final ConcurrentHashMap connections;
    public final String id;
    public final ArrayBlockingQueue readyQueue;

    public ConnectionRegistrar(ConcurrentHashMap map, String str, ArrayBlockingQueue arrayBlockingQueue) {
        this.connections = map;
        this.id = str;
        this.readyQueue = arrayBlockingQueue;
    }

    @Override
    public final boolean onConnect(INonBlockingConnection iNonBlockingConnection) {
        this.connections.put(this.id, iNonBlockingConnection);
        // offer does not block; if the queue is full the id is dropped but the map entry stays.
        this.readyQueue.offer(this.id);
        return true;
    }
}
