/*
 * Declares no members; implementing it means implementing BaseSpec.
 */
package app.layout;

import flow.BaseSpec;

public interface ItemSpec extends BaseSpec {

}
