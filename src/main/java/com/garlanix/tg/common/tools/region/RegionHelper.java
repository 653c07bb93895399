package com.garlanix.tg.common.tools.region;

import android.content.Context;

import com.garlanix.tg.common.tools.region.model.RegionEntity;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The administrative regions (province, city, district, street) the address pickers choose from,
 * read once from the bundled table res/raw/region.json ([id, parent id, code, type, name] rows;
 * provinces have parent id 1).
 */
public class RegionHelper {

    /**
     * Created on the first getInstance call and cached for the rest of the process.
     */
    private static RegionHelper sInstance;

    private final List<RegionEntity> mRegions = new ArrayList<>();

    private RegionHelper(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.region)) {
            // Gson reads untyped JSON numbers as Double, so the numeric columns go through
            // Number.intValue().
            Object[][] rows = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Object[][].class);
            for (Object[] row : rows) {
                mRegions.add(new RegionEntity(((Number) row[0]).intValue(), ((Number) row[1]).intValue(),
                        String.valueOf(row[2]), ((Number) row[3]).intValue(), String.valueOf(row[4])));
            }
        } catch (Exception e) {
            // A failure is only printed. Rows added before it stay, later rows are missing, and an
            // empty table makes every lookup return null or an empty list.
            e.printStackTrace();
        }
    }

    public static synchronized RegionHelper getInstance() {
        if (sInstance == null) {
            // The application context must already be set. If it is not, loading fails in the
            // catch and the cached instance stays empty.
            sInstance = new RegionHelper(BaseApplication.appContext);
        }
        return sInstance;
    }

    /**
     * The region with this id, or null.
     */
    public RegionEntity getEntityById(int id) {
        // Each lookup scans the whole table; no index is built.
        for (RegionEntity entity : mRegions) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The first region with this name, or null.
     */
    public RegionEntity getEntityByName(String name) {
        for (RegionEntity entity : mRegions) {
            // A null name matches no region.
            if (entity.getName().equals(name)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The regions directly under the given one (1 = the provinces), in table order.
     */
    public List<RegionEntity> getRegionsByParentId(int parentId) {
        // Returns a fresh list, empty when nothing has this parent, so callers may change it.
        List<RegionEntity> list = new ArrayList<>();
        for (RegionEntity entity : mRegions) {
            if (entity.getPId() == parentId) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * The regions on the same level as the named one (its parent's children); empty for an unknown
     * name.
     */
    public List<RegionEntity> getRegionsByName(String name) {
        RegionEntity entity = getEntityByName(name);
        // For example, the name of a district gives all districts of the same city, including
        // itself.
        return entity == null ? new ArrayList<>() : getRegionsByParentId(entity.getPId());
    }
}
