// Replacement backend for local runs and tests: a stand-in for the app's two REST services
// (ISquad and ISpot), not the real service. This class holds the data loaded from data.json and
// the per-user state in memory, and answers every route of the app's endpoint interfaces
// (ISquadApiEndPoint, ISpotApiEndpoint).
package com.velvenex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Only registeredTokens and handle are reachable from outside, and both are synchronized on the
 * instance, so the maps and lists that requests change (tokens, likes, visits, resume,
 * subscriptions, comments, push tokens) are used by one request at a time.
 */
final class Backend {

    /**
     * Page size: top trims every list it is given to at most ten entries, and podcastsPage limits
     * its stream to the same number.
     */
    static final int PAGE = 10;
    /**
     * Dates in data.json and the times of new comments use this fixed-width pattern, which lets
     * olderThan and the newest comparator compare dates as plain text.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Fields that pick and copy pass into responses; any other field of a data.json object, such
     * as likedBy, tags or visitas, never leaves the server, and a listed key that an object lacks
     * is left out.
     */
    private static final String[] VIDEO_KEYS = {"idVideo", "tituloVideo", "entradillaVideo", "descripcionVideo",
            "urlVideo", "urlSlider", "urlGenerica", "urlThumbnail", "fecha", "idVideoYoutube", "urlVideoYoutube",
            "idSubcanal", "tituloInvisible", "entradillaInvisible", "idGestor", "isPremium"};
    private static final String[] CANAL_KEYS = {"idCanal", "nombreCanal", "descripcionCanal", "urlSliderCanal",
            "urlLogoCanal", "urlImagenCanal", "urlImagenVertical"};
    private static final String[] SUBCANAL_KEYS = {"idSubcanal", "nombreSubCanal", "descripcionSubCanal",
            "urlSliderSubcanal", "urlLogoSubcanal", "urlImagenSubcanal"};
    private static final String[] PODCAST_KEYS = {"id", "titulo", "url", "peso", "duracion", "fecha_publicacion"};
    private static final String[] PROFILE_KEYS = {"id", "idMiembro", "nombre", "apellidos", "suscripcion", "imagen",
            "colorRol"};

    /**
     * The settings and ispot sections of data.json; ispot supplies the pid checked by addUser and
     * clientData and the arrays returned by clientData and clientes.
     */
    private final JsonObject settings;
    private final JsonObject ispot;
    /**
     * The lists are the live store: addComentario and deleteComentario change comments in place,
     * and addUrlYoutube edits video objects, so later responses see those changes.
     */
    private final List<JsonObject> users, channels, subchannels, tags, videos, podcasts, comments;
    /**
     * Login token to user id; tokens are random UUIDs and stay valid for the life of the process.
     */
    private final Map<String, String> tokens = new HashMap<>();
    /**
     * Video id to the set of ids of the users who like it, seeded from each video's likedBy array.
     */
    private final Map<String, Set<String>> likes = new HashMap<>();
    /**
     * User id to the ids of the channels the user is subscribed to, seeded from canalesSuscritos.
     */
    private final Map<String, Set<String>> subscriptions = new HashMap<>();
    private final Map<String, Integer> visits = new HashMap<>();
    /**
     * Resume position in milliseconds, keyed by user id and video id joined with a slash, for
     * example "7/42".
     */
    private final Map<String, String> resume = new HashMap<>();
    /**
     * Push tokens sent through adduser, kept in arrival order; the same token sent twice is stored
     * twice.
     */
    private final List<String> pushTokens = new ArrayList<>();
    /**
     * Highest comment id seen so far; each new comment takes the next number.
     */
    private int nextCommentId;

    Backend(JsonObject data) {
        settings = data.getAsJsonObject("settings");
        ispot = data.getAsJsonObject("ispot");
        users = list(data, "users");
        channels = list(data, "channels");
        subchannels = list(data, "subchannels");
        tags = list(data, "tags");
        videos = list(data, "videos");
        podcasts = list(data, "podcasts");
        comments = list(data, "comments");
        for (JsonObject v : videos) {
            // An empty or missing visitas counts as 0; any other value that is not an integer
            // makes Integer.parseInt throw, and the Backend cannot be built.
            visits.put(s(v, "idVideo"), Integer.parseInt(s(v, "visitas").isEmpty() ? "0" : s(v, "visitas")));
            likes.put(s(v, "idVideo"), strings(v, "likedBy"));
        }
        // Every user gets a set, even an empty one, so the later subscriptions.get(uid) calls in
        // canal and registroNotificacion find one for any logged-in user.
        for (JsonObject u : users) subscriptions.put(s(u, "id"), strings(u, "canalesSuscritos"));
        // Comment ids must be decimal integers: with ids 3, 9 and 5 in data.json, the first new
        // comment gets id 10.
        for (JsonObject c : comments) nextCommentId = Math.max(nextCommentId, Integer.parseInt(s(c, "id")));
    }

    /**
     * A copy, so the caller can iterate it while later adduser requests add more tokens.
     */
    synchronized List<String> registeredTokens() {
        return new ArrayList<>(pushTokens);
    }

    /**
     * Routes in the first switch need no login. Any other route must start with tv/ or be
     * datosUsuarioTv: an unknown route outside tv/ gives an error with no code, a missing or
     * unknown token gives error 2001, and an unknown tv/ route with a valid token gives an error
     * with no code.
     */
    synchronized JsonObject handle(String route, Map<String, String> p) {
        switch (route) {
            case "loginTv": return login(p.get("usuario"), p.get("password"));
            case "datosInicialesVideos": return datosIniciales();
            case "datosSubcanal": return datosSubcanal(p.get("idSubcanal"));
            case "datosVideo": return datosVideo(null, p.get("idVideo"), false);
            case "videosCanal": return videosCanal(p.get("idCanal"));
            case "videosSubcanal": return videosSubcanal(p.get("idSubcanal"), false, null);
            case "searchVideos": return searchVideos(p.get("cadena"), p.get("idTag"));
            case "adduser": return addUser(p.get("pid"), p.get("token"));
            case "clientesRRHH": return clientes();
            case "getdataclient": return clientData(p.get("pid"));
            default: break;
        }
        if (!route.startsWith("tv/") && !route.equals("datosUsuarioTv")) return error(null);
        String token = p.get("token");
        // tokens.get gives null for an unknown token and user then gives null, so an unknown token
        // and a missing one both end in error 2001.
        JsonObject user = token == null ? null : user(tokens.get(token));
        if (user == null) return error("2001");
        String uid = s(user, "id");
        String idVideo = p.get("idVideo");
        switch (route) {
            case "datosUsuarioTv": return profile(user, token);
            case "tv/detalles": return detalles(idVideo);
            case "tv/like": return like(uid, idVideo);
            case "tv/detallesVideo": return datosVideo(uid, idVideo, true);
            case "tv/addUrlVideoYoutube": return addUrlYoutube(idVideo, p.get("urlYoutube"));
            // This route reads the subchannel id from the key idSubCanal, with a capital C, while
            // the public videosSubcanal reads idSubcanal.
            case "tv/videosSubcanal": return videosSubcanal(p.get("idSubCanal"), true, p.get("fechaUltimoVideo"));
            case "tv/comentarios": return comentarios(idVideo);
            case "tv/comentario": return addComentario(uid, idVideo, p);
            case "tv/deleteComentario": return deleteComentario(uid, p.get("idComentario"), idVideo);
            case "tv/obtenerNotificacion": return notificaciones(uid);
            case "tv/registroNotificacion": return registroNotificacion(uid, p.get("idCanal"), p.get("suscrito"));
            case "tv/videoForNotificacion": return videoForNotificacion(idVideo);
            case "tv/busqueda": return busqueda(p.get("caracteres"), "1".equals(p.get("esRadio")));
            case "tv/ultimosVideos":
                // Only videos that have an idVideoYoutube are listed, newest first, ten per page,
                // before the fechaUltimoVideo cursor.
                return videoPage(sorted(v -> !s(v, "idVideoYoutube").isEmpty()), p.get("fechaUltimoVideo"));
            case "tv/minutoVideoVisto": return minutoVisto(uid, idVideo, p.get("milisegundo"));
            case "tv/podcasts": return podcastsPage(p.get("fechaUltimoPodcast"));
            case "tv/videosTag": return videosTag(p.get("idTag"), p.get("fechaUltimoVideo"));
            default: return error(null);
        }
    }

    // ---- session

    private JsonObject login(String usuario, String password) {
        // The first user whose usuario matches is taken. Each successful login adds a new token,
        // and earlier tokens of the same user stay valid.
        JsonObject u = users.stream().filter(x -> s(x, "usuario").equals(usuario)).findFirst().orElse(null);
        if (u == null || !s(u, "password").equals(password)) return error(null);
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(u, "id"));
        return profile(u, token);
    }

    private JsonObject profile(JsonObject u, String token) {
        JsonObject r = ok();
        r.addProperty("token", token);
        copy(u, r, PROFILE_KEYS);
        // Both premium flags are set to "0" whatever data.json holds for the user.
        r.addProperty("premium", "0");
        r.addProperty("isPremium", "0");
        return r;
    }

    // ---- catalogue

    private JsonObject datosIniciales() {
        JsonObject r = ok();
        // live is the live-stream subchannel id from settings: its videos are kept out of
        // ultimosVideos, and they fill directos (those flagged enDirecto) and ultimosDirectos (the
        // rest).
        String live = s(settings, "subcanalDirecto");
        r.add("canalDirecto", canal(byId(channels, "idCanal", s(settings, "canalDirecto")), true, null));
        r.addProperty("subcanalDirecto", live);
        JsonArray canales = new JsonArray();
        for (JsonObject c : channels) canales.add(canal(c, true, null));
        r.add("canales", canales);
        // Each list here is newest first by fecha and trimmed to ten by top, except directos,
        // which is not trimmed.
        r.add("slider", videoArray(top(sorted(v -> is1(v, "slider")))));
        r.add("videosDestacados", videoArray(top(sorted(v -> is1(v, "destacado")))));
        r.add("ultimosVideos", videoArray(top(sorted(v -> !s(v, "idSubcanal").equals(live)))));
        // Windows of 1, 7, 30 and 90 days, each counted back from the newest video's fecha, as
        // masVistos works out.
        r.add("masVistosHoy", videoArray(masVistos(1)));
        r.add("masVistosSemana", videoArray(masVistos(7)));
        r.add("masVistosMes", videoArray(masVistos(30)));
        r.add("masVistosTresMeses", videoArray(masVistos(90)));
        r.add("directos", videoArray(sorted(v -> s(v, "idSubcanal").equals(live) && is1(v, "enDirecto"))));
        r.add("ultimosDirectos", videoArray(top(sorted(v -> s(v, "idSubcanal").equals(live) && !is1(v, "enDirecto")))));
        JsonArray tagArray = new JsonArray();
        for (JsonObject t : tags) {
            JsonObject o = new JsonObject();
            copy(t, o, "idTag", "nombreTag");
            // For each tag, the ten newest videos whose tags array holds that tag's idTag.
            o.add("videosTag", videoArray(top(sorted(v -> strings(v, "tags").contains(s(t, "idTag"))))));
            tagArray.add(o);
        }
        r.add("tags", tagArray);
        // Each of these settings keys is copied only when present in data.json.
        copy(settings, r, "urlImagenPremium", "numInterstitial", "timeInterstitial", "urlTienda", "superchat");
        return r;
    }

    private JsonObject datosSubcanal(String idSubcanal) {
        JsonObject sub = byId(subchannels, "idSubcanal", idSubcanal);
        if (sub == null) return error(null);
        String idCanal = s(sub, "idCanal");
        JsonObject r = ok();
        // Lists for the subchannel and for its whole channel: the latest-video lists are trimmed
        // to ten, while the destacado lists are not.
        r.add("ultimosVideosSeccion", videoArray(top(sorted(v -> s(v, "idSubcanal").equals(idSubcanal)))));
        r.add("videosDestacadosSeccion", videoArray(sorted(v -> s(v, "idSubcanal").equals(idSubcanal) && is1(v, "destacado"))));
        r.add("ultimosVideosCanal", videoArray(top(sorted(v -> idCanal.equals(canalOf(v))))));
        r.add("videosDestacadosCanal", videoArray(sorted(v -> idCanal.equals(canalOf(v)) && is1(v, "destacado"))));
        return r;
    }

    private JsonObject videosCanal(String idCanal) {
        if (byId(channels, "idCanal", idCanal) == null) return error(null);
        // The whole channel list, newest first and not paged; a video belongs to the channel
        // through its subchannel, as canalOf finds it.
        return videosResponse(sorted(v -> idCanal.equals(canalOf(v))));
    }

    /** paged = false: the public videosSubcanal (whole list); true: tv/videosSubcanal, one page older than cursor. */
    private JsonObject videosSubcanal(String idSubcanal, boolean paged, String cursor) {
        if (byId(subchannels, "idSubcanal", idSubcanal) == null) return error(null);
        List<JsonObject> list = sorted(v -> s(v, "idSubcanal").equals(idSubcanal));
        // On the paged route the client sends the fecha of the oldest video it holds, and the
        // reply holds the next ten videos dated strictly earlier; with no cursor it holds the ten
        // newest.
        return paged ? videoPage(list, cursor) : videosResponse(list);
    }

    private JsonObject videosTag(String idTag, String cursor) {
        if (byId(tags, "idTag", idTag) == null) return error(null);
        return videoPage(sorted(v -> strings(v, "tags").contains(idTag)), cursor);
    }

    private JsonObject searchVideos(String cadena, String idTag) {
        // An empty or absent idTag searches all videos, and a null cadena matches every video,
        // since matches treats it as empty text.
        boolean anyTag = idTag == null || idTag.isEmpty();
        return videosResponse(sorted(v -> matches(v, cadena) && (anyTag || strings(v, "tags").contains(idTag))));
    }

    private JsonObject busqueda(String caracteres, boolean radio) {
        JsonObject r = ok();
        // With esRadio "1", only podcasts whose titulo contains the text, ignoring case, come
        // back, newest first, and videos is empty; otherwise podcasts is empty and videos holds
        // every matching video, untrimmed.
        String q = caracteres == null ? "" : caracteres.toLowerCase(Locale.ROOT);
        List<JsonObject> found = radio
                ? podcasts.stream().filter(x -> s(x, "titulo").toLowerCase(Locale.ROOT).contains(q))
                        .sorted(newest("fecha_publicacion")).collect(Collectors.toList())
                : new ArrayList<>();
        JsonArray ps = new JsonArray();
        for (JsonObject x : found) ps.add(pick(x, PODCAST_KEYS));
        r.add("podcasts", ps);
        r.add("videos", videoArray(radio ? new ArrayList<>() : sorted(v -> matches(v, caracteres))));
        return r;
    }

    private JsonObject podcastsPage(String cursor) {
        JsonArray ps = new JsonArray();
        // Ten podcasts at most, newest first, each published strictly before the cursor; an absent
        // or empty cursor gives the newest ten.
        podcasts.stream().filter(x -> olderThan(s(x, "fecha_publicacion"), cursor))
                .sorted(newest("fecha_publicacion")).limit(PAGE).forEach(x -> ps.add(pick(x, PODCAST_KEYS)));
        JsonObject r = ok();
        r.add("podcasts", ps);
        return r;
    }

    private JsonObject videoForNotificacion(String idVideo) {
        JsonObject v = byId(videos, "idVideo", idVideo);
        if (v == null) return error(null);
        JsonObject r = ok();
        r.add("video", pick(v, VIDEO_KEYS));
        return r;
    }

    // ---- video detail, premium rule, likes, visits, resume position

    /** "1" when the video may be played unpaid, else -1/-2/-3 for a premium video/section/channel. */
    private String puedeReproducir(JsonObject v) {
        // The checks run from video to section to channel, so a premium video in a premium channel
        // reports -1. An isPremium that is empty or "0" counts as free, and a video whose
        // subchannel is unknown can only fail the video check.
        JsonObject sub = byId(subchannels, "idSubcanal", s(v, "idSubcanal"));
        JsonObject canal = sub == null ? null : byId(channels, "idCanal", s(sub, "idCanal"));
        String vp = s(v, "isPremium");
        if (!vp.isEmpty() && !vp.equals("0")) return "-1";
        if (sub != null && is1(sub, "premium")) return "-2";
        if (canal != null && is1(canal, "premium")) return "-3";
        return "1";
    }

    private JsonObject detalles(String idVideo) {
        JsonObject v = byId(videos, "idVideo", idVideo);
        if (v == null) return error(null);
        String idSub = s(v, "idSubcanal");
        String idCanal = canalOf(v);
        // The response starts from the comentarios reply, so it also carries the comment list and
        // id_comentario_padre_free; the video was found just above, so comentarios cannot fail
        // here.
        JsonObject r = comentarios(idVideo);
        r.addProperty("id_canal", idCanal);
        r.addProperty("id_subcanal", idSub);
        r.add("ultimos_videos_seccion", videoArray(top(sorted(x -> s(x, "idSubcanal").equals(idSub)))));
        r.add("videos_destacados_seccion", videoArray(sorted(x -> s(x, "idSubcanal").equals(idSub) && is1(x, "destacado"))));
        r.add("destacados", videoArray(top(sorted(x -> is1(x, "destacado")))));
        r.add("videos_destacados_canal", videoArray(sorted(x -> idCanal.equals(canalOf(x)) && is1(x, "destacado"))));
        r.add("ultimos_videos_canal", videoArray(top(sorted(x -> idCanal.equals(canalOf(x))))));
        // For example, a free video in a premium subchannel gives "-2", and datosVideo then
        // refuses it on the tv route.
        r.addProperty("puede_reproducir_video", puedeReproducir(v));
        r.addProperty("puede_comentar_premium", "0");
        return r;
    }

    private JsonObject like(String uid, String idVideo) {
        if (byId(videos, "idVideo", idVideo) == null) return error(null);
        Set<String> set = likes.get(idVideo);
        // remove returns false when the user had not liked the video, and then the like is added,
        // so a second call undoes the first one.
        if (!set.remove(uid)) set.add(uid);
        JsonObject r = ok();
        r.addProperty("likes", String.valueOf(set.size()));
        // liked appears only while the user likes the video; after an unlike the key is absent
        // rather than "0".
        if (set.contains(uid)) r.addProperty("liked", "1");
        return r;
    }

    /** tv/detallesVideo (uid set, counts a visit) and the public datosVideo (uid null). */
    private JsonObject datosVideo(String uid, String idVideo, boolean countVisit) {
        JsonObject v = byId(videos, "idVideo", idVideo);
        if (v == null) return error(null);
        // On the public route (uid null) an unplayable video still gets a reply, but without
        // urlVideo; on the tv route it gets an error.
        boolean playable = puedeReproducir(v).equals("1");
        if (uid != null && !playable) return error(null);
        // A visit is counted only on the tv route and only after the playable check has passed.
        if (countVisit) visits.merge(idVideo, 1, Integer::sum);
        JsonObject r = ok();
        r.addProperty("id", idVideo);
        if (playable && v.has("urlVideo")) r.addProperty("urlVideo", s(v, "urlVideo"));
        r.addProperty("duracion", s(v, "duracion"));
        r.addProperty("likes", String.valueOf(likes.get(idVideo).size()));
        if (uid != null && likes.get(idVideo).contains(uid)) r.addProperty("liked", "1");
        // The public route always reports 0; the tv route reports the last position stored by
        // minutoVisto for this user and video.
        r.addProperty("milisegundos", uid == null ? "0" : resume.getOrDefault(uid + "/" + idVideo, "0"));
        r.addProperty("visitas", String.valueOf(visits.get(idVideo)));
        return r;
    }

    private JsonObject minutoVisto(String uid, String idVideo, String ms) {
        // The position must be digits only, so "-5", "1.5" and an empty string are refused.
        if (byId(videos, "idVideo", idVideo) == null || ms == null || !ms.matches("\\d+")) return error(null);
        resume.put(uid + "/" + idVideo, ms);
        return ok();
    }

    private JsonObject addUrlYoutube(String idVideo, String url) {
        JsonObject v = byId(videos, "idVideo", idVideo);
        if (v == null || url == null || url.isEmpty()) return error(null);
        // The URL replaces any earlier one in memory and shows up in later video listings through
        // VIDEO_KEYS; data.json itself is not written.
        v.addProperty("urlVideoYoutube", url);
        return ok();
    }

    // ---- comments: bronze under the per-video free parent id, gold threads under "0" and their replies

    private static String freeParentId(String idVideo) {
        // For example, video id 42 gives "1000042"; a non-numeric id makes Long.parseLong throw
        // NumberFormatException.
        return String.valueOf(1_000_000L + Long.parseLong(idVideo));
    }

    private JsonObject comentarios(String idVideo) {
        if (byId(videos, "idVideo", idVideo) == null) return error(null);
        JsonObject r = ok();
        r.addProperty("id_comentario_padre_free", freeParentId(idVideo));
        JsonArray list = new JsonArray();
        for (JsonObject c : comments) {
            if (!s(c, "idVideo").equals(idVideo)) continue;
            // izquierda is always "0", and the author's nombre, apellidos and imagen are added
            // only when id_usuario matches a user.
            JsonObject o = pick(c, "id", "titulo_hilo", "mensaje", "id_padre", "fecha_hora", "id_usuario");
            o.addProperty("izquierda", "0");
            JsonObject author = user(s(c, "id_usuario"));
            if (author != null) copy(author, o, "nombre", "apellidos", "imagen");
            list.add(o);
        }
        r.add("comentarios", list);
        return r;
    }

    private JsonObject addComentario(String uid, String idVideo, Map<String, String> p) {
        if (byId(videos, "idVideo", idVideo) == null) return error(null);
        String padre = p.getOrDefault("idPadre", "");
        // Only free comments can be posted, and only under this video's free parent id; replies to
        // other comments and every non-free request get an error.
        if ("1".equals(p.get("isFree"))) {
            if (!padre.equals(freeParentId(idVideo))) return error(null);
        } else {
            return error(null); // premium threads: no user in data.json is premium
        }
        JsonObject c = new JsonObject();
        // Pre-increment, so the new id is one above the highest id so far and never reuses the id
        // of a deleted comment.
        c.addProperty("id", String.valueOf(++nextCommentId));
        c.addProperty("idVideo", idVideo);
        c.addProperty("titulo_hilo", p.getOrDefault("titulo", ""));
        c.addProperty("mensaje", p.getOrDefault("mensaje", ""));
        c.addProperty("id_padre", padre);
        // Time of the server's default zone, in the same pattern as the data.json dates.
        c.addProperty("fecha_hora", LocalDateTime.now().format(DATE));
        c.addProperty("id_usuario", uid);
        comments.add(c);
        // The reply is the video's full comment list, including the new comment.
        return comentarios(idVideo);
    }

    private JsonObject deleteComentario(String uid, String idComentario, String idVideo) {
        // Only the author can delete, and the comment must belong to idVideo; its direct replies
        // (id_padre equal to its id) are removed with it, but replies to those replies stay.
        JsonObject c = comments.stream().filter(x -> s(x, "id").equals(idComentario)
                && s(x, "idVideo").equals(idVideo)).findFirst().orElse(null);
        if (c == null || !s(c, "id_usuario").equals(uid)) return error(null);
        // x == c compares identity, so the chosen comment is removed even if another object shares
        // its id.
        comments.removeIf(x -> x == c || (s(x, "idVideo").equals(idVideo) && s(x, "id_padre").equals(idComentario)));
        return comentarios(idVideo);
    }

    // ---- notifications

    private JsonObject notificaciones(String uid) {
        JsonObject r = ok();
        JsonArray canales = new JsonArray();
        // Channels come without videos but with suscrito for this user.
        for (JsonObject c : channels) canales.add(canal(c, false, uid));
        r.add("canales", canales);
        return r;
    }

    private JsonObject registroNotificacion(String uid, String idCanal, String suscrito) {
        if (byId(channels, "idCanal", idCanal) == null) return error(null);
        // suscrito "1" subscribes and any other value, absent included, unsubscribes; the set
        // makes a repeated subscribe or unsubscribe change nothing.
        if ("1".equals(suscrito)) subscriptions.get(uid).add(idCanal); else subscriptions.get(uid).remove(idCanal);
        return notificaciones(uid);
    }

    // ---- ISpot

    private JsonObject addUser(String pid, String token) {
        // The pid must equal the one in the ispot section, and the token must be non-empty.
        if (!s(ispot, "pid").equals(pid) || token == null || token.isEmpty()) return error(null);
        pushTokens.add(token);
        return ok();
    }

    private JsonObject clientData(String pid) {
        if (!s(ispot, "pid").equals(pid)) return error(null);
        JsonObject r = ok();
        // Gson's deepCopy keeps later changes to the response from reaching the stored ispot data.
        r.add("attributes", ispot.getAsJsonArray("attributes").deepCopy());
        return r;
    }

    private JsonObject clientes() {
        JsonObject r = ok();
        r.add("clientes", ispot.getAsJsonArray("clientes").deepCopy());
        return r;
    }

    // ---- builders

    private JsonObject canal(JsonObject c, boolean withVideos, String uid) {
        // A channel with its subchannels; withVideos adds its ten newest videos, and a non-null
        // uid adds suscrito "1" or "0" for that user.
        JsonObject o = pick(c, CANAL_KEYS);
        String idCanal = s(c, "idCanal");
        JsonArray subs = new JsonArray();
        for (JsonObject sub : subchannels) if (s(sub, "idCanal").equals(idCanal)) subs.add(pick(sub, SUBCANAL_KEYS));
        o.add("subcanales", subs);
        if (withVideos) o.add("videos", videoArray(top(sorted(v -> idCanal.equals(canalOf(v))))));
        if (uid != null) o.addProperty("suscrito", subscriptions.get(uid).contains(idCanal) ? "1" : "0");
        return o;
    }

    private JsonObject videosResponse(List<JsonObject> list) {
        JsonObject r = ok();
        r.add("videos", videoArray(list));
        return r;
    }

    private JsonObject videoPage(List<JsonObject> newestFirst, String cursor) {
        // The newest-first order of the input carries through the filter, so the first ten older
        // than the cursor are the page.
        return videosResponse(top(newestFirst.stream().filter(v -> olderThan(s(v, "fecha"), cursor))
                .collect(Collectors.toList())));
    }

    private List<JsonObject> masVistos(int days) {
        // The window is anchored at the newest fecha among all videos, not at the current time:
        // with days 7, a video counts when its fecha is at most seven days before that newest one.
        String newest = videos.stream().map(v -> s(v, "fecha")).max(String::compareTo).orElse("");
        String from = LocalDateTime.parse(newest, DATE).minusDays(days).format(DATE);
        // Ordered by visits, highest first, and trimmed to ten; the sort is stable, so ties keep
        // their data.json order.
        return top(videos.stream().filter(v -> s(v, "fecha").compareTo(from) >= 0)
                .sorted(Comparator.comparing((JsonObject v) -> visits.get(s(v, "idVideo"))).reversed())
                .collect(Collectors.toList()));
    }

    private List<JsonObject> sorted(Predicate<JsonObject> filter) {
        return videos.stream().filter(filter).sorted(newest("fecha")).collect(Collectors.toList());
    }

    private static Comparator<JsonObject> newest(String key) {
        // A descending text comparison; a missing key reads as "" and so sorts last.
        return Comparator.comparing((JsonObject o) -> s(o, key)).reversed();
    }

    /** Dates are "yyyy-MM-dd HH:mm:ss", so text order is date order; a missing cursor means the first page. */
    private static boolean olderThan(String date, String cursor) {
        // A date equal to the cursor does not pass, so the video the cursor came from is not sent
        // again.
        return cursor == null || cursor.isEmpty() || date.compareTo(cursor) < 0;
    }

    private static List<JsonObject> top(List<JsonObject> list) {
        // Gives the first ten entries, or the list itself when it has ten or fewer.
        return list.size() > PAGE ? list.subList(0, PAGE) : list;
    }

    private static boolean matches(JsonObject v, String text) {
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT);
        // Title, lead and description are searched together, ignoring case under the root locale;
        // null or empty text matches every video.
        return (s(v, "tituloVideo") + "\n" + s(v, "entradillaVideo") + "\n" + s(v, "descripcionVideo"))
                .toLowerCase(Locale.ROOT).contains(q);
    }

    private JsonArray videoArray(Collection<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject v : list) a.add(pick(v, VIDEO_KEYS));
        return a;
    }

    private String canalOf(JsonObject v) {
        // Resolves the video's channel through its subchannel; an unknown subchannel gives "",
        // which matches no real idCanal.
        JsonObject sub = byId(subchannels, "idSubcanal", s(v, "idSubcanal"));
        return sub == null ? "" : s(sub, "idCanal");
    }

    private JsonObject user(String id) {
        return id == null ? null : byId(users, "id", id);
    }

    private static JsonObject byId(List<JsonObject> list, String key, String id) {
        // Gives the first object whose key equals id, or null when none does, including when id is
        // null.
        return list.stream().filter(o -> s(o, key).equals(id)).findFirst().orElse(null);
    }

    private static JsonObject ok() {
        JsonObject r = new JsonObject();
        r.addProperty("status", "OK");
        return r;
    }

    private static JsonObject error(String code) {
        JsonObject r = new JsonObject();
        r.addProperty("status", "ERROR");
        // The error key is present only when a code is given; here the only code used is 2001.
        if (code != null) r.addProperty("error", code);
        return r;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        copy(from, o, keys);
        return o;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        // Values are written as strings through s, and keys that the source lacks are skipped.
        for (String k : keys) if (from.has(k)) to.addProperty(k, s(from, k));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or a JSON null reads as ""; getAsString throws on an object or an array.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean is1(JsonObject o, String key) {
        return s(o, key).equals("1");
    }

    private static Set<String> strings(JsonObject o, String key) {
        Set<String> set = new HashSet<>();
        // A missing key gives an empty set; a present key must hold an array of strings.
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) set.add(e.getAsString());
        return set;
    }

    private static List<JsonObject> list(JsonObject data, String key) {
        List<JsonObject> l = new ArrayList<>();
        // The key must exist and hold an array of objects; otherwise iteration or getAsJsonObject
        // fails and the Backend cannot be built.
        for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }
}
