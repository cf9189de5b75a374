/*
 * Holds the VIP product id list, with the single entry "ta_vip_3".
 */
package app.billing;

import java.util.Collections;
import java.util.List;

public final class VipSkuIds {

    public static final List<String> vipSkuIds = Collections.singletonList("ta_vip_3");
}
