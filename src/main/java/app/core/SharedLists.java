package app.core;

import java.util.ArrayList;
import java.util.List;

// The object DialogClickHandler touches before it joins the input's lines.
public final class SharedLists {
    public static final List items = new ArrayList();
}
