package app.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The draw regions by their codes as the code names them ("MACAU", "HONGKONG"); the settings dialog marks their odds fields.
public final class RegionCatalog {
    public static final List REGIONS = Lists.of(new Object[]{new RegionInfo("MACAU"), new RegionInfo("HONGKONG")});
    public static final Map BY_CODE = new LinkedHashMap();

    static {
        for (Object region : REGIONS) {
            BY_CODE.put(((RegionInfo) region).code, region);
        }
    }

    private RegionCatalog() {
    }

    public static List all() {
        return REGIONS;
    }
}
