/*
 * Stand-in for the shop's backend (stubs/server): not the real service. The live-auction channel
 * the app's PubNub 4.19.0 client talks to (origin pointed here, TLS off): subscribe long-polls
 * with a timetoken, publish, time, and the presence leave/heartbeat calls, in that client's HTTP
 * form. Messages are kept per channel with increasing 17-digit timetokens (10^-7 s units).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class PubNubChannel {
    static final String SUBSCRIBE_KEY = System.getProperty("dorleza.pubnub.subscribeKey", "sub-c-dorleza-local");
    static final String PUBLISH_KEY = System.getProperty("dorleza.pubnub.publishKey", "pub-c-dorleza-local");
    private static final long POLL_MILLIS = Long.getLong("dorleza.pubnub.pollSeconds", 20) * 1000L;
    private static final int KEEP = 500;

    private static final class Message {
        final String channel;
        final long timetoken;
        final JsonElement payload;
        final String publisher;

        Message(String channel, long timetoken, JsonElement payload, String publisher) {
            this.channel = channel;
            this.timetoken = timetoken;
            this.payload = payload;
            this.publisher = publisher;
        }
    }

    private final List<Message> messages = new ArrayList<>();
    private long lastTimetoken;
    private ScheduledExecutorService ticker;

    /** A timetoken later than every one handed out so far. */
    private synchronized long nextTimetoken() {
        long t = System.currentTimeMillis() * 10_000L;
        lastTimetoken = Math.max(t, lastTimetoken + 1);
        return lastTimetoken;
    }

    private synchronized long currentTimetoken() {
        return Math.max(System.currentTimeMillis() * 10_000L, lastTimetoken);
    }

    /** Puts a message on a channel and wakes the subscribers waiting for it; returns its timetoken. */
    long publish(String channel, JsonElement payload, String publisher) {
        synchronized (this) {
            long tt = nextTimetoken();
            messages.add(new Message(channel, tt, payload, publisher));
            if (messages.size() > KEEP) messages.subList(0, messages.size() - KEEP).clear();
            notifyAll();
            return tt;
        }
    }

    Router router() {
        return new Router()
            .on("GET", "v2/subscribe/{subKey}/{channels}/0", this::subscribe)
            .on("GET", "publish/{pubKey}/{subKey}/0/{channel}/0/{message}", this::publishGet)
            .on("POST", "publish/{pubKey}/{subKey}/0/{channel}/0", this::publishPost)
            .on("GET", "time/0", r -> Json.a(String.valueOf(currentTimetoken())))
            .on("GET", "v2/presence/sub-key/{subKey}/channel/{channel}/leave", r -> presence(r, "leave"))
            .on("GET", "v2/presence/sub-key/{subKey}/channel/{channel}/heartbeat", r -> presence(r, null));
    }

    private static Router.Reply badKey(String which) {
        return Router.Reply.json(400, Json.o("status", 400, "error", true, "message", "Invalid " + which + " Key",
            "service", "Access Manager"));
    }

    /**
     * Nothing is recorded here: heartbeats and leaves change no occupancy, and no join, leave or
     * timeout events reach the presence channels, as PubNub's presence service would send.
     */
    private Object presence(Req r, String action) {
        if (!SUBSCRIBE_KEY.equals(r.param("subKey"))) return badKey("Subscribe");
        JsonObject o = Json.o("status", 200, "message", "OK", "service", "Presence");
        if (action != null) o.addProperty("action", action);
        return o;
    }

    private Object publishGet(Req r) {
        return doPublish(r, r.param("message"));
    }

    private Object publishPost(Req r) {
        return doPublish(r, r.body);
    }

    private Object doPublish(Req r, String text) {
        if (!PUBLISH_KEY.equals(r.param("pubKey"))) return badKey("Publish");
        if (!SUBSCRIBE_KEY.equals(r.param("subKey"))) return badKey("Subscribe");
        JsonElement payload;
        try {
            payload = Json.parse(text);
        } catch (RuntimeException e) {
            return Router.Reply.json(400, Json.a(0, "Invalid JSON", String.valueOf(currentTimetoken())));
        }
        long tt = publish(r.param("channel"), payload, r.q("uuid"));
        return Json.a(1, "Sent", String.valueOf(tt));
    }

    /**
     * tt=0 answers at once with the current timetoken (the client's handshake). Otherwise waits
     * until a message newer than tt arrives on one of the channels, or the poll time passes.
     */
    private Object subscribe(Req r) throws InterruptedException {
        if (!SUBSCRIBE_KEY.equals(r.param("subKey"))) return badKey("Subscribe");
        Set<String> wanted = new HashSet<>();
        for (String c : r.param("channels").split(",")) if (!c.isBlank() && !c.equals(",")) wanted.add(c);
        long since;
        try {
            since = Long.parseLong(r.q("tt").isEmpty() ? "0" : r.q("tt"));
        } catch (NumberFormatException e) {
            since = 0;
        }
        String region = r.q("tr").isEmpty() ? "1" : r.q("tr");
        if (since == 0) return envelope(currentTimetoken(), region, new ArrayList<>());
        long deadline = System.currentTimeMillis() + POLL_MILLIS;
        synchronized (this) {
            while (true) {
                List<Message> found = new ArrayList<>();
                for (Message m : messages) if (m.timetoken > since && wanted.contains(m.channel)) found.add(m);
                if (!found.isEmpty()) return envelope(found.get(found.size() - 1).timetoken, region, found);
                long left = deadline - System.currentTimeMillis();
                // While the auction watch is not started or has been stopped, a subscribe with
                // nothing new answers at once instead of holding the request open the way PubNub's
                // long-poll does.
                if (left <= 0 || ticker == null) return envelope(Math.max(since, currentTimetoken()), region, found);
                wait(left);
            }
        }
    }

    private static JsonObject envelope(long tt, String region, List<Message> found) {
        JsonArray m = new JsonArray();
        for (Message msg : found) {
            m.add(Json.o(
                "a", "1",
                "f", 0,
                "i", msg.publisher,
                "p", Json.o("t", String.valueOf(msg.timetoken), "r", Integer.parseInt(region.replaceAll("\\D", "1"))),
                "k", SUBSCRIBE_KEY,
                "c", msg.channel,
                "d", msg.payload,
                "b", msg.channel));
        }
        return Json.o("t", Json.o("t", String.valueOf(tt), "r", Integer.parseInt(region.replaceAll("\\D", "1"))), "m", m);
    }

    /** Announces each auction's end on the "RisingAuctions" channel once it passes its end time. */
    void startAuctionWatch(Store store) {
        ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-auction-watch");
            t.setDaemon(true);
            return t;
        });
        Set<String> announced = new HashSet<>();
        long now0 = System.currentTimeMillis();
        synchronized (store) {
            for (Store.Auction a : store.auctions.values()) if (a.ended(now0)) announced.add(a.id);
        }
        ticker.scheduleAtFixedRate(() -> {
            List<String> ended = new ArrayList<>();
            synchronized (store) {
                long now = System.currentTimeMillis();
                for (Store.Auction a : store.auctions.values()) {
                    if (a.ended(now) && announced.add(a.id)) ended.add(a.id);
                }
            }
            if (!ended.isEmpty()) publish(AuctionApi.CHANNEL, Json.o("action", "end", "pids", ended), "server");
        }, 1, 1, TimeUnit.SECONDS);
    }

    void stop() {
        if (ticker != null) ticker.shutdownNow();
        synchronized (this) {
            ticker = null;
            notifyAll();
        }
    }
}
