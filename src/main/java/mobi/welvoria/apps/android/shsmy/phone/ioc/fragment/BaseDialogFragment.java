/*
 * Gives dialog fragments database access: when the dialog is built, it lazily obtains one OrmLite
 * helper for the host activity and pulls four DAOs from it into protected fields for subclasses.
 * The fields are filled only once onCreateDialog runs, so subclasses should use them after that
 * point.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import mobi.welvoria.apps.android.shsmy.phone.ioc.db.DatabaseHelper;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryCategory;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.DirectoryEntry;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.ReportEvent;
import mobi.welvoria.apps.android.shsmy.phone.ioc.model.TaskAttachment;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.LogUtil;

public class BaseDialogFragment extends SherlockDialogFragment {
	
	private static final String TAG = LogUtil.makeLogTag(BaseDialogFragment.class);
			
	protected Dao<ReportEvent, Long> reportDao;
	protected Dao<DirectoryEntry, String> entryDao;
	protected Dao<DirectoryCategory, String> categoryDao;
	protected Dao<TaskAttachment, Long> taskAttachDao;
	
	// The field in which we store our Database.
	protected DatabaseHelper databaseHelper = null;

	/**
	 * 获取数据库辅助存储实例
	 * 
	 * @return
	 */
	private DatabaseHelper getHelper() {
	    // The first call fetches the helper through OpenHelperManager for getActivity(), and later
	    // calls reuse the cached field, so the fragment must be attached to an activity by then.
	    if (databaseHelper == null) {
	        databaseHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);  
	    }
	    return databaseHelper;
	}
	
    public static BaseDialogFragment newInstance(int stackNum) {
        BaseDialogFragment f = new BaseDialogFragment();
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);        
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	try {
    		// The DAOs are fetched in this order; if one getter throws SQLException, the ones
    		// after it stay null and the dialog is still created.
    		reportDao = getHelper().getReportEventDao();
    		categoryDao = getHelper().getCategoryDao();
    		entryDao = getHelper().getEntryDao();
    		taskAttachDao = getHelper().getTaskAttachDao();
    	} catch (SQLException ex) {
    		ex.printStackTrace();
    	}
    	return super.onCreateDialog(savedInstanceState);
    }

    
}
