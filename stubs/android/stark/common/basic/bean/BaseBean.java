// Stand-in for the maker's stark BaseBean (not served anywhere): a plain Serializable bean.
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
