/*
 * Subclass of CommonParams that declares nothing of its own.
 */
package com.cysaro.plugin.body.ui.livehot;

import com.cysaro.host.utils.mode.CommonParams;

public class HallParams extends CommonParams {
	
}
