package mobi.welvoria.apps.android.shsmy.phone.ioc.widget.pick;

/**
 * One picked file in the report gallery: its path on the card and whether it is selected.
 */
public class CustomGallery {

	public String sdcardPath;
	/**
	 * New items start unselected, and sdcardPath stays null until it is set.
	 */
	public boolean isSeleted = false;
}
