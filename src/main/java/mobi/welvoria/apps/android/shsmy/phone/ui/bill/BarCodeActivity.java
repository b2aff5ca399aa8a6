/*
 * Shows a payment barcode screen. onCreate reads the company name, month, amount and barcode text
 * from the launching intent and puts them in the text views. When the barcode text is non-empty,
 * it renders that text through encodeBarcode into the image view. An encoding failure is printed
 * and leaves the image view as the layout defines it.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.bill;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ui.BaseActivity;

public class BarCodeActivity extends BaseActivity {
	private String companyName="";
	private String month="";
	private double amount=0.00d;
	private String barcode="";
	
	private TextView companyView = null;	
	private ImageView barcodeImage = null;
	private TextView monthView = null;
	
	private TextView billNumView = null;
	
	private TextView barcodeText = null;	
	
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);
		
		((ImageView)findViewById(R.id.btn_view_back)).setOnClickListener(new BarCodeBackListener(this));
		
		companyView = (TextView)this.findViewById(R.id.txtv_company);
		barcodeImage = (ImageView)this.findViewById(R.id.img_barcode);		
		monthView = (TextView)this.findViewById(R.id.txtv_month);		
		billNumView = (TextView)this.findViewById(R.id.txtv_billnum);		
		barcodeText = (TextView)this.findViewById(R.id.txtv_barcode);
		
		companyName = this.getIntent().getStringExtra("companyName");
		month = this.getIntent().getStringExtra("month");
		amount = this.getIntent().getDoubleExtra("amount", 0.00d);
		barcode = this.getIntent().getStringExtra("barcode");
		
		barcodeText.setText(barcode);
		companyView.setText(companyName);
		monthView.setText(month);
		// The amount gets a yuan sign and Double.toString formatting, so 12.5 shows as "￥12.5" and
		// 30 shows as "￥30.0".
		billNumView.setText("￥" + Double.toString(amount));	
		
		Bitmap bitmap = null;
		// A missing or empty barcode extra skips encoding, so bitmap stays null and the image view
		// is left untouched.
		if (barcode != null && barcode.length() > 0)
		{
			try {
				bitmap = encodeBarcode(barcode);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
		
		if(bitmap != null)
		{
			barcodeImage.setImageBitmap(bitmap);
		}
		
	}
	
	@Override
	protected void onPause ()
	{
		super.onPause();
	
	}

	@Override
	protected void onResume ()
	{
		super.onResume();
	
	}
	
	/**
	 * Asks ZXing for a CODE_128 matrix at 1000 by 160 and turns it into a bitmap; the bitmap size
	 * is read back from the matrix, not assumed.
	 */
	private static Bitmap encodeBarcode(String content) throws WriterException {
		
	        MultiFormatWriter writer = new MultiFormatWriter();
	        BitMatrix result = writer.encode(content, BarcodeFormat.CODE_128, 1000, 160);

	        int width = result.getWidth();
	        int height = result.getHeight();
	        // Pixels are stored row-major at index y*width+x. Set modules become opaque black, and
	        // unset ones stay 0, which in ARGB is fully transparent, so the image view's
	        // background shows between the bars.
	        int[] pixelArray = new int[width * height];
	        for (int y = 0; y < height; y++) {
	            int offset = y * width;
	            for (int x = 0; x < width; x++) {
	                if (result.get(x, y)) 
	                	pixelArray[offset + x] = 0xFF000000;
	            }
	        }
	        Bitmap theImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	        // The stride equals width, which matches the row-major layout built above.
	        theImage.setPixels(pixelArray, 0, width, 0, 0, width, height);
			
		return theImage;		
	}
	
}
