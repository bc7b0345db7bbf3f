/*
 * Declares no members; implementing it means implementing BaseConfig.
 */
package app.layout;

import flow.BaseConfig;

public interface ItemConfig extends BaseConfig {

}
