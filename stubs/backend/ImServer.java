package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in (see {@link Backend}): the IM service (Tencent IM's server) that the
 * IM SDK stand-in (stubs/com/tencent/imsdk) talks to. It keeps, in the tables of the backend's
 * {@link Db}:
 * <ul>
 * <li>imAccounts: {identifier, userId, nickName, faceUrl, userSig}. The backend opens an account
 * when the app asks for the user's IM login (ImRoutes); the SDK logs in with identifier + userSig.</li>
 * <li>imFriends: {owner, friend, remark}, one row per side.</li>
 * <li>imGroups: {groupId, name, type, owner, faceUrl, members:[{user, nameCard, role}]}.</li>
 * <li>imMessages: {convType "C2C"|"Group", sender, peer (receiver or groupId), time (s), elems:[..],
 * readBy:[..], hiddenFor:[..]}; elems are {type:"Text", text} or {type:"Custom", data, desc, ext}.</li>
 * </ul>
 * Messages to a logged-in identifier are delivered at once to the session that
 * {@link #online(String, Consumer)} registered (the SDK stand-in's message listeners).
 */
public final class ImServer {

    private static final ImServer INSTANCE = new ImServer();

    private Db db;
    private final Map<String, Consumer<JsonObject>> sessions = new LinkedHashMap<>();

    private ImServer() {
    }

    public static ImServer get() {
        return INSTANCE;
    }

    /** The backend whose state the IM service uses (the backend calls it on its IM requests). */
    public synchronized void attach(Db db) {
        this.db = db;
    }

    public synchronized Db db() {
        if (db == null) throw new IllegalStateException("IM service not reachable");
        return db;
    }

    public synchronized boolean reachable() {
        return db != null;
    }

    // ---- accounts ----

    /** The account of the identifier, or null. */
    public synchronized JsonObject account(String identifier) {
        return db().first("imAccounts", a -> identifier != null && identifier.equals(J.s(a, "identifier")));
    }

    /** Opens (or refreshes) an account and gives it a new signature. */
    public synchronized JsonObject openAccount(String identifier, long userId, String nickName, String faceUrl) {
        JsonObject a = account(identifier);
        if (a == null) a = db().insert("imAccounts", J.obj("identifier", identifier, "userId", userId));
        a.addProperty("nickName", nickName);
        a.addProperty("faceUrl", faceUrl);
        a.addProperty("userSig", db().randomHex(24));
        return a;
    }

    /** The signature belongs to the account. */
    public synchronized boolean checkSig(String identifier, String userSig) {
        JsonObject a = reachable() ? account(identifier) : null;
        return a != null && userSig != null && userSig.equals(J.s(a, "userSig"));
    }

    /** Delivers new messages of the identifier to this session (null: the session went offline). */
    public synchronized void online(String identifier, Consumer<JsonObject> session) {
        if (session == null) sessions.remove(identifier);
        else sessions.put(identifier, session);
    }

    /** Profile rows {identifier, nickName, faceUrl} of the known identifiers, in the asked order. */
    public synchronized List<JsonObject> profiles(List<String> identifiers) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : identifiers) {
            JsonObject a = account(id);
            if (a != null) out.add(J.obj("identifier", id, "nickName", J.s(a, "nickName", ""), "faceUrl", J.s(a, "faceUrl", "")));
        }
        return out;
    }

    // ---- friends ----

    public synchronized List<JsonObject> friends(String owner) {
        return db().where("imFriends", f -> owner.equals(J.s(f, "owner")));
    }

    public synchronized boolean setRemark(String owner, String friend, String remark) {
        JsonObject f = db().first("imFriends", r -> owner.equals(J.s(r, "owner")) && friend.equals(J.s(r, "friend")));
        if (f == null) return false;
        f.addProperty("remark", remark);
        return true;
    }

    /** Ends the friendship on both sides; false when they were not friends. */
    public synchronized boolean deleteFriend(String owner, String friend) {
        return db().deleteWhere("imFriends", r -> (owner.equals(J.s(r, "owner")) && friend.equals(J.s(r, "friend")))
                || (friend.equals(J.s(r, "owner")) && owner.equals(J.s(r, "friend")))) > 0;
    }

    // ---- groups ----

    public synchronized JsonObject group(String groupId) {
        return db().first("imGroups", g -> groupId != null && groupId.equals(J.s(g, "groupId")));
    }

    public synchronized List<JsonObject> groupsOf(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : db().table("imGroups")) {
            if (member(g, user) != null) out.add(g);
        }
        return out;
    }

    public static JsonObject member(JsonObject group, String user) {
        for (JsonElement m : J.a(group, "members")) {
            if (user.equals(J.s(m.getAsJsonObject(), "user"))) return m.getAsJsonObject();
        }
        return null;
    }

    /** Creates a group owned by owner with the members; returns its id. */
    public synchronized String createGroup(String owner, String name, String type, List<String> members) {
        Db db = db();
        String groupId = "@TGS#" + db.randomHex(8);
        JsonObject g = db.insert("imGroups", J.obj("groupId", groupId, "name", name, "type", type, "owner", owner,
                "faceUrl", "", "members", new JsonArray()));
        J.a(g, "members").add(J.obj("user", owner, "nameCard", "", "role", "Owner"));
        addMembers(groupId, members);
        return groupId;
    }

    /** Adds the identifiers not yet in the group; returns the ones added. */
    public synchronized List<String> addMembers(String groupId, List<String> users) {
        List<String> added = new ArrayList<>();
        JsonObject g = group(groupId);
        if (g == null) return added;
        for (String u : users) {
            if (u != null && !u.isEmpty() && member(g, u) == null) {
                J.a(g, "members").add(J.obj("user", u, "nameCard", "", "role", "Normal"));
                added.add(u);
            }
        }
        return added;
    }

    /** Removes members (the owner stays); returns how many left. */
    public synchronized int removeMembers(String groupId, List<String> users) {
        JsonObject g = group(groupId);
        if (g == null) return 0;
        JsonArray members = J.a(g, "members");
        int n = 0;
        for (int i = members.size() - 1; i >= 0; i--) {
            String u = J.s(members.get(i).getAsJsonObject(), "user");
            if (users.contains(u) && !u.equals(J.s(g, "owner"))) {
                members.remove(i);
                n++;
            }
        }
        return n;
    }

    public synchronized boolean dismissGroup(String groupId, String by) {
        JsonObject g = group(groupId);
        if (g == null || !J.s(g, "owner", "").equals(by)) return false;
        db().deleteWhere("imGroups", r -> groupId.equals(J.s(r, "groupId")));
        return true;
    }

    /** A member leaves; the owner can only dismiss the group. */
    public synchronized boolean quitGroup(String groupId, String user) {
        JsonObject g = group(groupId);
        if (g == null || member(g, user) == null || user.equals(J.s(g, "owner"))) return false;
        List<String> one = new ArrayList<>();
        one.add(user);
        return removeMembers(groupId, one) == 1;
    }

    /** A member renames the group. */
    public synchronized boolean renameGroup(String groupId, String by, String name) {
        JsonObject g = group(groupId);
        if (g == null || member(g, by) == null || name == null || name.trim().isEmpty()) return false;
        g.addProperty("name", name.trim());
        return true;
    }

    /** Sets the member's name in the group. */
    public synchronized boolean setNameCard(String groupId, String user, String nameCard) {
        JsonObject g = group(groupId);
        JsonObject m = g == null ? null : member(g, user);
        if (m == null) return false;
        m.addProperty("nameCard", nameCard == null ? "" : nameCard);
        return true;
    }

    // ---- messages ----

    /**
     * Stores a message from sender to peer (an identifier for C2C, a group id for Group) and delivers
     * it to the online receivers; returns the stored row, or null when the peer does not exist or
     * the sender is not in the group.
     */
    public JsonObject send(String sender, String convType, String peer, JsonArray elems) {
        JsonObject row;
        List<Consumer<JsonObject>> deliver = new ArrayList<>();
        synchronized (this) {
            Db db = db();
            List<String> receivers = new ArrayList<>();
            if ("Group".equals(convType)) {
                JsonObject g = group(peer);
                if (g == null || member(g, sender) == null) return null;
                for (JsonElement m : J.a(g, "members")) receivers.add(J.s(m.getAsJsonObject(), "user"));
            } else {
                if (account(peer) == null) return null;
                receivers.add(peer);
            }
            JsonArray readBy = new JsonArray();
            readBy.add(sender);
            row = db.insert("imMessages", J.obj("convType", convType, "sender", sender, "peer", peer,
                    "time", db.now() / 1000, "elems", elems, "readBy", readBy, "hiddenFor", new JsonArray()));
            for (String r : receivers) {
                if (!r.equals(sender) && sessions.containsKey(r)) deliver.add(sessions.get(r));
            }
        }
        // Receivers get the message on the sender's thread before send returns, unlike Tencent IM,
        // where it reaches the other device over the network later.
        for (Consumer<JsonObject> s : deliver) s.accept(row.deepCopy());
        return row;
    }

    /** A text message (as another user's device would send it). */
    public JsonObject sendText(String sender, String receiver, String text) {
        JsonArray elems = new JsonArray();
        elems.add(J.obj("type", "Text", "text", text));
        return send(sender, "C2C", receiver, elems);
    }

    /** The conversation with peer as the owner sees it, oldest first. */
    public synchronized List<JsonObject> messages(String owner, String convType, String peer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db().table("imMessages")) {
            if (inConversation(m, owner, convType, peer) && !contains(J.a(m, "hiddenFor"), owner)) out.add(m);
        }
        return out;
    }

    private boolean inConversation(JsonObject m, String owner, String convType, String peer) {
        if (!convType.equals(J.s(m, "convType"))) return false;
        String sender = J.s(m, "sender"), to = J.s(m, "peer");
        if ("Group".equals(convType)) return peer.equals(to);
        return (owner.equals(sender) && peer.equals(to)) || (peer.equals(sender) && owner.equals(to));
    }

    /** The peers the owner has messages with: [{convType, peer}], latest conversation first. */
    public synchronized List<JsonObject> conversations(String owner) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        List<JsonObject> all = db().table("imMessages");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            if (contains(J.a(m, "hiddenFor"), owner)) continue;
            String type = J.s(m, "convType"), peer;
            if ("Group".equals(type)) {
                JsonObject g = group(J.s(m, "peer"));
                if (g == null || member(g, owner) == null) continue;
                peer = J.s(m, "peer");
            } else if (owner.equals(J.s(m, "sender"))) {
                peer = J.s(m, "peer");
            } else if (owner.equals(J.s(m, "peer"))) {
                peer = J.s(m, "sender");
            } else {
                continue;
            }
            seen.putIfAbsent(type + ":" + peer, J.obj("convType", type, "peer", peer));
        }
        return new ArrayList<>(seen.values());
    }

    public synchronized int unread(String owner, String convType, String peer) {
        int n = 0;
        for (JsonObject m : messages(owner, convType, peer)) {
            if (!contains(J.a(m, "readBy"), owner)) n++;
        }
        return n;
    }

    public synchronized void markRead(String owner, String convType, String peer) {
        for (JsonObject m : messages(owner, convType, peer)) {
            if (!contains(J.a(m, "readBy"), owner)) J.a(m, "readBy").add(owner);
        }
    }

    /** Clears the conversation for the owner only (the peer keeps its copy). */
    public synchronized void hideConversation(String owner, String convType, String peer) {
        for (JsonObject m : messages(owner, convType, peer)) J.a(m, "hiddenFor").add(owner);
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            if (v.equals(e.getAsString())) return true;
        }
        return false;
    }
}
