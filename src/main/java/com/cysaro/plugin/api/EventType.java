package com.cysaro.plugin.api;

import java.util.concurrent.atomic.AtomicInteger;

public class EventType {
    // Each type id below takes the next value of this counter.
    public static AtomicInteger idCounter = new AtomicInteger(0);
    public final static int typeIdB = idCounter.getAndIncrement();
    public final static int typeIdC = idCounter.getAndIncrement();
    public final static int typeIdD = idCounter.getAndIncrement();
    public final static int typeIdE = idCounter.getAndIncrement();
    public final static int typeIdF = idCounter.getAndIncrement();
    public final static int typeIdG = idCounter.getAndIncrement();
    public final static int typeIdH = idCounter.getAndIncrement();
    public final static int typeIdI = idCounter.getAndIncrement();
    public final static int typeIdJ = idCounter.getAndIncrement();
    public final static int typeIdK = idCounter.getAndIncrement();
    public final static int typeIdL = idCounter.getAndIncrement();
    public final static int typeIdM = idCounter.getAndIncrement();
    public final static int typeIdN = idCounter.getAndIncrement();
    public final static int typeIdO = idCounter.getAndIncrement();
    public final static int typeIdP = idCounter.getAndIncrement();
    public final static int typeIdQ = idCounter.getAndIncrement();
    public final static int typeIdR = idCounter.getAndIncrement();
    public final static int typeIdS = idCounter.getAndIncrement();
    public final static int typeIdT = idCounter.getAndIncrement();
    public final static int typeIdU = idCounter.getAndIncrement();
    public final static int typeIdV = idCounter.getAndIncrement();
    public final static int typeIdW = idCounter.getAndIncrement();
    public final static int typeIdX = idCounter.getAndIncrement();
    public final static int typeIdY = idCounter.getAndIncrement();
    public final static int typeIdZ = idCounter.getAndIncrement();
    public final static int typeIdAA = idCounter.getAndIncrement();
    public final static int typeIdAB = idCounter.getAndIncrement();
    public final static int typeIdAC = idCounter.getAndIncrement();
    public final static int typeIdAD = idCounter.getAndIncrement();

    // 各接口的类型 id
    public final static int GET_GIFTS = idCounter.getAndIncrement();
    public final static int GET_GIFT_INFO = idCounter.getAndIncrement();
    public final static int NEW_SEND_GIFT = idCounter.getAndIncrement();
    public final static int ADD_AGORA_LOG = idCounter.getAndIncrement();
    public final static int APPLY_FOR_CONNECT = idCounter.getAndIncrement();
    public final static int SPECTATOR_REFUSE_LINK_MIKE = idCounter.getAndIncrement();
    public final static int GO_BROADCAST_ROOM = idCounter.getAndIncrement();
    public final static int SPECTATOR_END_LINK_MIKE = idCounter.getAndIncrement();
    public final static int GET_BROADCAST_ROOM_BY_ID = idCounter.getAndIncrement();
    public final static int SPECTATOR_DEFAULT_SILVERS = idCounter.getAndIncrement();
    public final static int SPECTATOR_REFUSE_JOIN_THE_ROOM = idCounter.getAndIncrement();
    public final static int ALL_OPEN_BROADCAST_ROOM_LIST = idCounter.getAndIncrement();
    public final static int REMOVE_APPLY_FOR_CONNECT = idCounter.getAndIncrement();
    public final static int FOLLOW_OR_CANCEL = idCounter.getAndIncrement();
    public final static int SPECTATOR_LEAVE_THE_ROOM = idCounter.getAndIncrement();
    public final static int SPECTATOR_DRIVING_LINK_MIKE = idCounter.getAndIncrement();
    public final static int GET_SPECTATOR_APPLY_LOG = idCounter.getAndIncrement();
    public final static int SPECTATOR_HEARTBEAT = idCounter.getAndIncrement();
}
