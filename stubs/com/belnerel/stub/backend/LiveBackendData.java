// Stand-in for the maker's live backend: its in-memory data (rooms, products, counts, muted
// members, cart), seeded from live_backend_seed.json beside this file. Field names are the JSON
// names the request beans' response classes read.
package com.belnerel.stub.backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LiveBackendData {

    /** Read by path from the project directory (the working directory of surefire and exec). */
    static final String SEED_FILE = "stubs/com/belnerel/stub/backend/live_backend_seed.json";

    int cartCount;
    List<Room> rooms = new ArrayList<>();
    /** by roomId */
    Map<String, List<Product>> products = new HashMap<>();
    /** by roomId */
    Map<String, Counts> counts = new HashMap<>();
    /** by tencentGroupId */
    Map<String, List<Muted>> mutedMembers = new HashMap<>();

    static LiveBackendData load() throws IOException {
        Path seed = Paths.get(System.getProperty("user.dir"), SEED_FILE);
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            LiveBackendData data = new Gson().fromJson(in, LiveBackendData.class);
            data.products.forEach((roomId, list) -> list.forEach(p -> p.roomId = roomId));
            return data;
        }
    }

    /** Serves LiveRoomBean.LiveRoomResponse and WatchLiveInfoBean.TJLiveInfoResponse alike. */
    static final class Room {
        String roomId, name, title, remark, coverUrl, headImg, anchorUserId, anchorUserPhone;
        String tencentGroupId, pushStreamUrl, pullStreamUrl, packageId;
        String startTimePlan, endTimePlan, startTimeFact, endTimeFact;
        /** 0 upcoming, 1 living, 2 finished, 3 cancelled, 4 paused */
        int liveState;
        int streamLiveState, isPublic, isTips, type;
        /** epoch ms of the pause, while paused */
        Long livePausedTime;
        RoomConfig imRoomConfigQueryVo = new RoomConfig();
    }

    static final class RoomConfig {
        int isLike, isComment, isShare, isPlayBack, isSelf;
        String videoUrl;
        List<ConfigImg> liveRoomConfigImgList = new ArrayList<>();
    }

    static final class ConfigImg {
        String isShow, imgUrl;
    }

    static final class Product {
        String recordId, roomId, spuId, skuId, spuName, skuName, spuImgUrl, natureVal, ruleVal;
        double skuPrice;
        int serialNo, sort, stockNum, isTop, isExplain, isHidden;
        /** units bought in the room */
        int saleNum;
        /** distinct buyers in the room */
        int buyerCount;
    }

    static final class Counts {
        int viewCount, likeCount, viewPerson;
    }

    /** GroupMutedAccountReq.BlackData */
    static final class Muted {
        String Member_Account, nikName, headerIcon;
        long MutedUntil;
    }
}
