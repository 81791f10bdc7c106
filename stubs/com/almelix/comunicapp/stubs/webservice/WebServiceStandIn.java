/*
 * Stand-in for the app's web service, the server behind rest.RestService (not part of this
 * repository): a JDK HttpServer on 127.0.0.1 that answers the nine POST routes under /app with
 * JSON, asks for the app's Basic authorization, and keeps users, device ids, votes and sent mails
 * in memory, starting from a seed file (seed.json beside this class, or a path).
 *
 * In the seed, "changed" is a record's change date in days from the server's start (default -1),
 * and a string "@+N HH:mm" or "#+N HH:mm" (N days from the start, may be negative) becomes that
 * date as "yyyy-MM-dd HH:mm:ss" (JSON dates) or "yyyyMMddHHmmss" (the app's date strings).
 *
 * Alone: java -cp CLASSPATH com.almelix.comunicapp.stubs.webservice.WebServiceStandIn [port] [seedfile]
 */
package com.almelix.comunicapp.stubs.webservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request goes through handle, which is synchronized like the public accessors, so the
 * in-memory lists, votes, devices and mails change for one request at a time. A wrong
 * Authorization header gives 401, any method but POST gives 405, a route that answer does not know
 * gives 404, and a RuntimeException while parsing or answering, such as a missing field, gives
 * 400. The routes find records by a linear search and edit the seed's JsonObjects in place. Each
 * edit of a user, answer or vote record stamps "changed" as yyyyMMddHHmmss, so sync can choose
 * records by plain string comparison with the dates in the request. A new vote takes one count
 * from the user's earlier answer in that survey, if there is one, and adds one to the new answer;
 * the vote is kept per user and survey in selected.
 */
public final class WebServiceStandIn implements HttpHandler {

    private static final String BASE = "/app";
    private static final String JSON_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String APP_DATE = "yyyyMMddHHmmss";
    private static final String AUTHORIZATION = "Basic "
            + Base64.getEncoder().encodeToString("Comunicapp_WS:YOUR_WS_PASSWORD".getBytes(StandardCharsets.UTF_8));
    private static final String[] PUBLIC_LISTS = {"businessdirectory", "locations", "news", "schedules",
            "events", "eventsdetail", "municipalarea", "surveys", "answers", "companies"};
    private static final Pattern RELATIVE_DATE = Pattern.compile("([@#])([+-]?\\d+) (\\d\\d):(\\d\\d)");

    private final HttpServer server;
    private final long start = System.currentTimeMillis();
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    /** Per user id, per survey id: the user's SurveySelected record. */
    private final Map<Integer, Map<Integer, JsonObject>> selected = new HashMap<>();
    /** Device id to the id of the user logged in on it (0: nobody). */
    private final Map<String, Integer> devices = new HashMap<>();
    private final List<JsonObject> mails = new ArrayList<>();

    private WebServiceStandIn(int port, InputStream seed) throws IOException {
        JsonObject root = new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> list : root.entrySet()) {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                records.add(resolve(e.getAsJsonObject()));
            }
            lists.put(list.getKey(), records);
        }
        List<JsonObject> seedSelected = lists.remove("surveysselected");
        if (seedSelected != null) {
            for (JsonObject s : seedSelected) {
                int userId = s.remove("userId").getAsInt();
                mine(userId).put(s.get("surveySelectedId").getAsInt(), s);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, this);
        server.start();
    }

    /** Starts on the given port (0: a free one) with the seed beside this class. */
    public static WebServiceStandIn start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on the given port (0: a free one) with the seed at seedFile (null: the one beside this class). */
    public static WebServiceStandIn start(int port, String seedFile) throws IOException {
        try (InputStream seed = seedFile == null
                ? WebServiceStandIn.class.getResourceAsStream("seed.json") : new FileInputStream(seedFile)) {
            return new WebServiceStandIn(port, seed);
        }
    }

    public static void main(String[] args) throws IOException {
        WebServiceStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null);
        System.out.println(standIn.url());
    }

    /** The endpoint for the app: http://127.0.0.1:PORT/app */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    /** The user id kept for a device id, or null if the device is unknown. */
    public synchronized Integer deviceUser(String deviceId) {
        return devices.get(deviceId);
    }

    /** The votes an answer has now. */
    public synchronized int votes(int answerId) {
        return find("answers", "answerId", answerId).get("answerVotes").getAsInt();
    }

    /** The mails sent so far: the requests of /sendemail, and the new passwords of /resetpass. */
    public synchronized List<JsonObject> mails() {
        return new ArrayList<>(mails);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            if (!AUTHORIZATION.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"app\"");
                send(exchange, 401, null);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, null);
                return;
            }
            JsonObject request = new JsonParser().parse(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject response = answer(exchange.getRequestURI().getPath().substring(BASE.length()), request);
            send(exchange, response == null ? 404 : 200, response);
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        }
    }

    private JsonObject answer(String route, JsonObject rq) {
        switch (route) {
            case "/login": {
                JsonObject user = find("users", "mail", rq.get("mail").getAsString());
                boolean ok = user != null && user.get("pass").getAsString().equals(rq.get("pass").getAsString());
                JsonObject response = code(ok ? "LOGIN_OK" : "LOGIN_ERROR");
                response.addProperty("userid", ok ? user.get("userId").getAsInt() : 0);
                return response;
            }
            case "/signin": {
                if (find("users", "mail", rq.get("mail").getAsString()) != null) {
                    return code("SIGN_UP_ERROR_EXISTS");
                }
                JsonObject user = new JsonObject();
                user.addProperty("userId", lists.get("users").size() + 1);
                user.add("mail", rq.get("mail"));
                user.add("pass", rq.get("pass"));
                user.addProperty("idTwitter", "");
                user.addProperty("twitterScreenName", "");
                user.addProperty("changed", now(APP_DATE));
                lists.get("users").add(user);
                return code("SIGN_UP_OK");
            }
            case "/resetpass": {
                JsonObject user = find("users", "mail", rq.get("mail").getAsString());
                if (user == null) {
                    return code("RESET_PASS_ERROR");
                }
                String pass = String.format("%08d", new Random().nextInt(100000000));
                user.addProperty("pass", pass);
                user.addProperty("changed", now(APP_DATE));
                mails.add(mail(user.get("mail").getAsString(), "Nueva contraseña", "Su nueva contraseña es " + pass));
                return code("RESET_PASS_OK");
            }
            case "/changepassuser": {
                JsonObject user = find("users", "userId", rq.get("userId").getAsInt());
                if (user == null || !user.get("pass").getAsString().equals(rq.get("oldPass").getAsString())) {
                    return code("CHANGE_PASS_ERROR");
                }
                user.add("pass", rq.get("newPass"));
                user.addProperty("changed", now(APP_DATE));
                return code("CHANGE_PASS_OK");
            }
            case "/logoutuser": {
                if (find("users", "userId", rq.get("userId").getAsInt()) == null) {
                    return code("LOGOUT_ERROR_DB");
                }
                if (devices.containsKey(rq.get("googleId").getAsString())) {
                    devices.put(rq.get("googleId").getAsString(), 0);
                }
                return code("LOGOUT_OK");
            }
            case "/setdeviceid": {
                if (rq.get("deviceId").getAsString().isEmpty()) {
                    return code("DEVICE_ID_ERROR");
                }
                devices.remove(rq.get("deviceIdOld").getAsString());
                devices.put(rq.get("deviceId").getAsString(), rq.get("idUser").getAsInt());
                return code("DEVICE_ID_OK");
            }
            case "/addvote":
                return code(vote(rq.get("userId").getAsInt(), rq.get("surveyId").getAsInt(),
                        rq.get("answerSelected").getAsInt(), rq.get("answerComment").getAsString()));
            case "/sendemail":
                mails.add(rq);
                return code("SEND_EMAIL_OK");
            case "/syncalldata":
                return sync(rq);
            default:
                return null;
        }
    }

    private String vote(int userId, int surveyId, int answerId, String comment) {
        JsonObject survey = find("surveys", "surveyId", surveyId);
        JsonObject answer = find("answers", "answerId", answerId);
        if (survey == null || answer == null || answer.get("answerSurveyId").getAsInt() != surveyId
                || find("users", "userId", userId) == null) {
            return "ADD_VOTE_ERROR";
        }
        String now = now(APP_DATE);
        if (survey.get("surveyFinishDate").getAsString().compareTo(now) <= 0) {
            return "ADD_VOTE_UNTIMELY";
        }
        JsonObject old = mine(userId).get(surveyId);
        if (old != null) {
            count(find("answers", "answerId", old.get("surveySelectedAnswerSelected").getAsInt()), -1, now);
        }
        count(answer, 1, now);
        JsonObject mine = new JsonObject();
        mine.addProperty("surveySelectedId", surveyId);
        mine.addProperty("surveySelectedAnswerSelected", answerId);
        mine.addProperty("surveySelectedAnswerComment", comment);
        mine.addProperty("changed", now);
        mine(userId).put(surveyId, mine);
        return "ADD_VOTE_OK";
    }

    /** The public records changed since dateApp, and the user's own since dateAppPriv. */
    private JsonObject sync(JsonObject rq) {
        JsonObject response = code("SYNC_ALL_OK");
        response.addProperty("dateNow", now(JSON_DATE));
        String since = rq.get("dateApp").getAsString();
        for (String list : PUBLIC_LISTS) {
            response.add(list, changedSince(lists.get(list), since));
        }
        JsonObject user = find("users", "userId", rq.get("idUser").getAsInt());
        String sincePriv = rq.has("dateAppPriv") ? rq.get("dateAppPriv").getAsString() : "";
        List<JsonObject> own = new ArrayList<>();
        if (user != null) {
            own.add(user);
        }
        response.add("user", changedSince(own, sincePriv));
        response.add("surveysselected", changedSince(user == null ? new ArrayList<JsonObject>()
                : new ArrayList<>(mine(user.get("userId").getAsInt()).values()), sincePriv));
        return response;
    }

    /** Records changed at or after since; the same second as a dateNow comes again rather than never. */
    private static JsonArray changedSince(List<JsonObject> records, String since) {
        JsonArray out = new JsonArray();
        for (JsonObject record : records) {
            if (record.get("changed").getAsString().compareTo(since) >= 0) {
                JsonObject copy = new JsonObject();
                for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                    if (!"changed".equals(field.getKey())) {
                        copy.add(field.getKey(), field.getValue());
                    }
                }
                out.add(copy);
            }
        }
        return out;
    }

    private static void count(JsonObject answer, int by, String now) {
        answer.addProperty("answerVotes", answer.get("answerVotes").getAsInt() + by);
        answer.addProperty("changed", now);
    }

    private Map<Integer, JsonObject> mine(int userId) {
        if (!selected.containsKey(userId)) {
            selected.put(userId, new HashMap<Integer, JsonObject>());
        }
        return selected.get(userId);
    }

    private JsonObject find(String list, String key, Object value) {
        for (JsonObject record : lists.get(list)) {
            JsonElement field = record.get(key);
            if (value instanceof Integer ? field.getAsInt() == (Integer) value : field.getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** Turns the seed's relative dates into dates from the start, and "changed" into yyyyMMddHHmmss. */
    private JsonObject resolve(JsonObject record) {
        for (Map.Entry<String, JsonElement> field : new ArrayList<>(record.entrySet())) {
            JsonElement value = field.getValue();
            Matcher m = value.isJsonPrimitive() ? RELATIVE_DATE.matcher(value.getAsString()) : null;
            if (m != null && m.matches()) {
                Calendar day = fromStart(Integer.parseInt(m.group(2)));
                day.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(3)));
                day.set(Calendar.MINUTE, Integer.parseInt(m.group(4)));
                day.set(Calendar.SECOND, 0);
                record.addProperty(field.getKey(), format(m.group(1).equals("@") ? JSON_DATE : APP_DATE, day.getTime()));
            }
        }
        int changed = record.has("changed") ? record.get("changed").getAsInt() : -1;
        record.addProperty("changed", format(APP_DATE, fromStart(changed).getTime()));
        return record;
    }

    private Calendar fromStart(int days) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        day.add(Calendar.DAY_OF_YEAR, days);
        return day;
    }

    private static String now(String pattern) {
        return format(pattern, new Date());
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static JsonObject code(String code) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        return response;
    }

    private static JsonObject mail(String to, String subject, String body) {
        JsonObject mail = new JsonObject();
        mail.addProperty("from", "");
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("body", body);
        return mail;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
