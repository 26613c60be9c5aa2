package stark.common.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's request helpers: the paging parameters of a list request (page from 0).
 */
public class StkApi {
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        return params;
    }
}
