package io.github.talneria.cleave.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * What the server keeps about each player between block breaks.
 */
public final class ClientStatus {

    /**
     * Kept for the JVM's life: entries outlive a server stop and are never removed.
     */
    private static final Map<UUID, ClientStatus> STATUSES = new HashMap<>();

    /** While set, the player's next break fells no tree. */
    public boolean forceNext;

    /** The player's status, created on first use. */
    public static ClientStatus getClientStatus(final UUID uuid) {
        return STATUSES.computeIfAbsent(uuid, key -> new ClientStatus());
    }
}
