/*
 * Deletes a collection entry when its row's delete button is clicked. It rewrites the two
 * comma-joined strings in the collection preferences without the tapped title. It then swaps the
 * adapter's lists for the rebuilt ones, refreshes the list, and shows the empty hint through
 * Sb_mycollection when nothing is left.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.sb.ui.Sb_mycollection;

final class CollectionDeleteListener implements View.OnClickListener {

    CollectionDeleteListener( final CollectionAdapter adapter, final int position ) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick( View view ) {

        List< String > titles = null;
        List< String > types  = null;

        // Hides whichever delete button the last swipe revealed.
        if ( adapter.swipedButton != null ) {
            adapter.swipedButton.setVisibility( View.GONE );
        }
        SharedPreferences collectionSharedPreferences = adapter.context.getSharedPreferences( "collection", Context.MODE_PRIVATE );
        String collectionList = collectionSharedPreferences.getString( "affairsnames", null );
        String typeList       = collectionSharedPreferences.getString( "affairstypes", null );
        if ( ( collectionList != null ) && ( typeList != null ) ) {
            String[] collectionArray = collectionList.split( "," );
            String[] typeArray       = typeList.split( "," );
            titles = new ArrayList< String >();
            types  = new ArrayList< String >();
            // The type array is indexed with the name array's length, so both stored strings must
            // hold the same number of entries; a type is dropped together with its name.
            for ( int i = 0; i < collectionArray.length; ++i ) {
                // Every stored name equal to the tapped title is dropped, duplicates included;
                // e.g. names A,B,A with types x,y,z and A tapped leave names B and types y.
                if ( !( ( String ) adapter.titles.get( position ) ).equals( collectionArray[ i ] ) ) {
                    titles.add( collectionArray[ i ] );
                }
                if ( !( ( String ) adapter.titles.get( position ) ).equals( collectionArray[ i ] ) ) {
                    types.add( typeArray[ i ] );
                }
            }
            SharedPreferences.Editor collectionEditor = collectionSharedPreferences.edit();
            String ts = null;
            String tp = null;
            // Rejoins the kept entries with commas; ts and tp start null and the first entry
            // replaces them, so if no entry is left both keys are written as null.
            for ( int i = 0; i < titles.size(); ++i ) {
                if ( i != 0 ) {
                    ts = ts + "," + (String) titles.get( i );
                    tp = tp + "," + (String) types.get( i );
                } else {
                    ts = ( String ) titles.get( i );
                    tp = ( String ) types.get( i );
                }
            }
            collectionEditor.putString( "affairsnames", ts );
            collectionEditor.putString( "affairstypes", tp );
            collectionEditor.commit();
        }
        // clear empties the lists the adapter was built with before the fields are replaced; when
        // either stored string is absent, the fields become null.
        adapter.titles.clear();
        adapter.types.clear();
        adapter.titles = titles;
        adapter.types = types;
        adapter.notifyDataSetChanged();
        // Either a null list or an empty list counts as no collections.
        if ( adapter.titles == null ) {
            Log.i( "list1", "null" );
            Sb_mycollection.showEmptyHint();
        }
        else if ( adapter.titles.size() == 0 ) {
            Log.i( "list1", "size=0" );
            Sb_mycollection.showEmptyHint();
        }

        return;
    }

    final CollectionAdapter adapter;
    private final int position;

}
