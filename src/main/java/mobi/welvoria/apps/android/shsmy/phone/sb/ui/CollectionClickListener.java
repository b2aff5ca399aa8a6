/*
 * Handles the collect button on Sb_expandable. With flag 1 it hands the matter back to the caller
 * as an activity result. Otherwise it appends the matter to comma-joined name and type lists kept
 * in the private "collection" preferences, rejecting a name already stored.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * 收藏事项
 */
final class CollectionClickListener implements View.OnClickListener {
	final Sb_expandable activity;
	CollectionClickListener(Sb_expandable activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Flag 1 means the screen was opened for picking, so the result intent carries type, name
		// and category id back and the screen closes.
		if(activity.flag==1){
		Intent intent=new Intent(activity,Sb_mycollection_det.class);	
		intent.putExtra("affairstype", activity.affairsType);
		intent.putExtra("affairsname", activity.affairsName);
		intent.putExtra("affairsCategoryId", activity.defaultMarker);
		activity.setResult(Activity.RESULT_OK, intent);//点击收藏按钮带回需收藏的事项到收藏列表
		activity.finish();}
		else{
		SharedPreferences sharedPreferences;
		String collectionName=null;
		String collectionType=null;
	  	sharedPreferences=activity.getSharedPreferences("collection", activity.MODE_PRIVATE);
	  	collectionName=sharedPreferences.getString("affairsnames", null);
		collectionType=sharedPreferences.getString("affairstypes", null);
		SharedPreferences.Editor editor=sharedPreferences.edit();	    	
	  	if(collectionName!=null){
	  		boolean sign=true;
	  	   String newCollectionName[]=collectionName.split(",");
	  	   collectionType.split(",");
	  	   // Duplicates are found by exact name match only; the type list is not checked.
	  	   for(int i=0;i<newCollectionName.length;i++){
	  		   if(activity.affairsName.equals(newCollectionName[i])){
	  		   new AlertDialog.Builder(activity.context).setTitle("提醒").setMessage("该事项已收藏，请勿重复提交!").setPositiveButton("确定", new EmptyDialogClickListener(this)).create().show();
	  		   sign=false;
	  		   break;}
	  	   }
	  	   if(sign){
	  		 // Names and types are appended in the same order, so entry i of one list pairs with
	  		 // entry i of the other, e.g. "A,B" plus C becomes "A,B,C".
	  		 editor.putString("affairsnames", (collectionName+","+activity.affairsName));
	  		 editor.putString("affairstypes", (collectionType+","+activity.affairsType));
		     editor.commit();
		     Sb_expandable.showCollectSuccessDialog(activity);
	  	   }
	  	}else{
		editor.putString("affairsnames", activity.affairsName);
		editor.putString("affairstypes", activity.affairsType);
		editor.commit();
		Sb_expandable.showCollectSuccessDialog(activity);
		}	 
		}
	}
}
