/*
 * Gives Gson the full generic type of the block rows, so cached JSON deserializes into BlockInfo
 * objects rather than plain maps.
 */
package mobi.welvoria.apps.android.shsmy.phone.service;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.BlockInfo;

final class BlockListTypeToken extends TypeToken<List<ArrayList<BlockInfo>>> {
	final BlockService owner;

	BlockListTypeToken(BlockService blockService) {
		this.owner = blockService;
	}
}
