/*
 * Lists the billing units of one type so one can be chosen, and marks one of them as checked.
 * onCreate takes the type and the current companyId from the intent and asks BillingService for
 * units it already has. If it gets a list, the list is shown at once; if it gets null, it starts
 * UnitListThread with a CompanyListHandler bound to the main looper. showUnits builds the
 * CompanyAdapter on its first call and afterwards only swaps the adapter's units.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import mobi.welvoria.adapter.android.shsmy.po.bill.UnitInfo;
import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.adapater.bill.CompanyAdapter;
import mobi.welvoria.apps.android.shsmy.phone.service.BillingService;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class BillCompanyActivity extends BaseActivity {

	String type = null;	
	List<UnitInfo> units = null;	
	private ListView listView;
	private CompanyAdapter adapter = null;
	
	private String companyId;
	
	final void showUnits(List<UnitInfo> units)
	{
		this.units = units;
		if (adapter == null)
		{
			adapter = new CompanyAdapter(this, units);
			adapter.setClickListener(itemClickListener);
			listView.setAdapter(adapter);
		}
		else {
			adapter.replaceUnits(units);
		}
		
		// With a non-empty companyId, every unit whose id matches it ignoring case is checked and
		// all others are cleared; companyId "b2" with ids B1, B2, B3 checks only B2. Without a
		// companyId, only the first unit is checked. An empty list checks nothing.
		for(int i=0; i<this.units.size();i++)
		{
			if((companyId!=null)&&(companyId.length()!=0))
			{
				if(this.units.get(i).getId().equalsIgnoreCase(companyId))
				{
					this.units.get(i).setChecked(true);
				}else
				{
					this.units.get(i).setChecked(false);
				}
			}else
			{
				if(i==0)
				{
					this.units.get(i).setChecked(true);
				}else
				{
					this.units.get(i).setChecked(false);
				}
			}
		}
		
	}
	
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this listener
	 * already exists when showUnits first builds the adapter.
	 */
	private View.OnClickListener itemClickListener = new CompanyItemClickListener(this);	
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billcompany);
		
		listView = (ListView) findViewById(R.id.lstv_billList);
		((ImageView)findViewById(R.id.btn_view_back)).setOnClickListener(new BillCompanySelectListener(this));		
		
		companyId = this.getIntent().getStringExtra("companyId");	
		
		type = this.getIntent().getStringExtra("type");
		
		units = BillingService.getInstance().getUnitsByType(type);

		// An empty list is not null, so it is shown directly and no load thread starts.
		if (units != null)
		{
			showUnits(units);			
		}
		else
		{
			CompanyListHandler handler = new CompanyListHandler(this, getMainLooper());
			(new UnitListThread(this, handler)).start();
		}
	}	
	
	@Override
	protected void onPause() {
		super.onPause();		
	}

	@Override
	protected void onResume() {
		super.onResume();		
	}
	
}
