package app.core;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

// The ball tables of RegexMatcher.buildBallJson: the numbers of each sign (Config.zodiacMap), the three number
// sets, the five category sets and the sign groups. Their names and members were the app's hidden words, like
// Config's tables: they are empty. fieldMarker, the mark of a region's odds field in the settings dialog, is lost too.
public final class DrawTables {
    public static final String fieldMarker = "";
    public static final Map numbersBySign = Config.zodiacMap;
    public static final Set firstNumberSet = Collections.emptySet();
    public static final Set secondNumberSet = Collections.emptySet();
    public static final Set thirdNumberSet = Collections.emptySet();
    public static final Set firstCategorySet = Collections.emptySet();
    public static final Set secondCategorySet = Collections.emptySet();
    public static final Set thirdCategorySet = Collections.emptySet();
    public static final Set fourthCategorySet = Collections.emptySet();
    public static final Set fifthCategorySet = Collections.emptySet();
    public static final Map signGroups = Collections.emptyMap();

    private DrawTables() {
    }
}
