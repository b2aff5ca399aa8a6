/*
 * Searches by keyword: a non-empty keyword is stored in a field, a progress dialog that outside
 * touches cannot dismiss is shown, and searchRunnable is started on a new thread. Results are kept
 * in the package-visible lists, which SearchResultHandler and SearchRequestTask can reach because
 * both are constructed with this activity.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class Sb_search extends BaseActivity implements View.OnClickListener{
	
	private EditText keywordEdit;
	private ImageView backView;
	private ImageView searchButton;
	ListView resultList;
	ArrayList<String> resultNames;
	ArrayList<String> searchResults;
	ArrayList<String> tempResults;
	ArrayList<String> pendingResults;
	Context context;
	
	private final String searchUrl="rest/ebs/affairsmgmt/query/";
	
	String keyword;
	
	ProgressDialog searchProgress;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sb_search);
		
		context=this;
		
		//Bind views
		backView=(ImageView) findViewById(R.id.back);
		searchButton=(ImageView) findViewById(R.id.btn_search);
		keywordEdit=(EditText) findViewById(R.id.edittext);
		resultList=(ListView) findViewById(R.id.listview);
		
		//返回
		backView.setOnClickListener(this);
		
		//搜索按钮
		searchButton.setOnClickListener(this);
	}

	@Override
	public void onResume(){
		super.onResume();
	}
	@Override
	public void onPause(){
		super.onPause();
	}
	
	Handler uiHandler=new SearchResultHandler(this);
	
	Runnable searchRunnable=new SearchRequestTask(this);

	// 复制搜索结果列表
	List<String> copySearchResults() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < searchResults.size(); i++) {
			list.add(searchResults.get(i));
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		// Only clicks from views other than the cancel id are handled; the mulu id opens
		// Sb_appointment and leaves this screen open.
		if (v.getId()!=R.id.cancel) {
			if(v.getId()==R.id.btn_search){
				//发送关键字服务器，解析出事项列表
				
				if (keywordEdit.getText().toString()== null) {
					Toast.makeText(context, "关键字不能为空!", Toast.LENGTH_LONG).show();
				} else {
					if(keywordEdit.getText().toString().length()==0)
					{
						Toast.makeText(context, "关键字不能为空!", Toast.LENGTH_LONG).show();
					}else {
						// The keyword is stored before the thread starts, so searchRunnable can
						// read it.
						keyword=keywordEdit.getText().toString();
						//进度条
						searchProgress=new ProgressDialog(context);
						searchProgress.setMessage("正在搜索...");
						searchProgress.setCanceledOnTouchOutside(false);
						searchProgress.show();
						
						//搜索请求
						new Thread(searchRunnable).start();
					}
				}

			}else if(v.getId()==R.id.mulu){
				Intent intent=new Intent(context,Sb_appointment.class);
				startActivity(intent);
				
			}else if(v.getId()==R.id.back){
				finish();
			}
		}
		
	}
	
}
