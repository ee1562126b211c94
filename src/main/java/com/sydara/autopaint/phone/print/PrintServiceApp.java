/*
 * Sends rendered label bitmaps or label data to one of two printer paths: a Bluetooth link run by
 * BluetoothService, or a bound GpService that takes TSC commands through port 0. Instance()
 * creates one shared object under a lock, and its constructor picks the path for printer type 1: a
 * model name starting with "58" connects over Bluetooth, the other branch binds the service. The
 * service connection callback then opens the port. The printFormulaInfo overloads branch on the
 * static mPrinterModel and mPrinterType to choose the path, and route failures through
 * ValidationData.
 */
package com.sydara.autopaint.phone.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.gprinter.aidl.GpService;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;
import com.gprinter.command.TscCommand;
import com.sydara.autopaint.common.ValidationException;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.label.LabelTemplate;
import com.sydara.autopaint.model.LabelAttributes;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;

import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PrintServiceApp 
{	
	/**
	 * Shared instance; it stays null until Instance() passes its checks. It is volatile because
	 * the print methods read it from worker threads.
	 */
	public static volatile PrintServiceApp mPrintServiceApp = null;
	
    /**
     * Makes the check-and-create in Instance() one step for concurrent callers; each return path
     * there unlocks before it leaves.
     */
    private static Lock instanceLock = new ReentrantLock();
    private static Context mContext = null;
    private static Activity mActivity = null;
    /**
     * Set to true at the start of each print call and cleared by ValidationData, so a job shows at
     * most one error message.
     */
    private static boolean mShowMessage = false;
    
    // 本地蓝牙 
	private static BluetoothAdapter mBluetoothAdapter = null;
	private static BluetoothService mService = null;
	
	// Message types sent from the BluetoothService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    /**
     * Stays -1 until Instance() runs. Value 1 makes the constructor connect and enables the
     * Bluetooth branch of the print methods.
     */
    private static int mPrinterType = -1;
    
    // 热敏 
	private static GpService mGpService = null;
	/**
	 * 0 by default. It becomes 1 once the service path is chosen, and the print methods then use
	 * mGpService instead of mService.
	 */
	private static int mPrinterModel = 0;
	
	// Reports a validation error when the Bluetooth connection state drops to STATE_NONE or STATE_CONNECTING
	private static final Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if (msg.what == MESSAGE_STATE_CHANGE)
			{
				// Both states mean no usable link, so the same error path as a failed print is
				// used.
				if (msg.arg1 == BluetoothService.STATE_NONE || msg.arg1 == BluetoothService.STATE_CONNECTING)
				{
					ValidationData(0);
				}
			}
		}
	};
	
	public static GpService getGpService()
	{
		return mGpService;
	}
	
	/**
	 * Context, activity and type are overwritten on every call, even when an existing instance is
	 * returned; only the first successful call decides whether a connection is made. With
	 * printer-type setting 0 and a configured printer string without ":", it returns null and
	 * creates nothing.
	 */
	public static PrintServiceApp Instance( Context context, Activity activity, int iPrinterType)
	{
		mContext = context;
		mActivity = activity;
		mPrinterType = iPrinterType;
        
        instanceLock.lock();
        if(ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Type() == 0)
        {
	        if(!ApplicationSetting.Instance(mContext).getGeneral_App_Printer().contains(":"))
	        {
	        	instanceLock.unlock();
	        	return  null;
	        }
        }
        if (mPrintServiceApp == null)
        {
        	mPrintServiceApp = new PrintServiceApp(iPrinterType);
        } 
        instanceLock.unlock();
        
        return mPrintServiceApp;
	}
	
	/**
	 * Closes port 0, the index that onServiceConnected opens; a RemoteException is ignored.
	 */
	public static void closeGpPort()
	{
		try 
		{
			if(mGpService !=null)
			{
				mGpService.closePort(0);
			}
		} 
		catch (RemoteException e) 
		{
		}
	}
	
	/**
	 * Only type 1 starts a connection; other types produce an instance with no link and leave
	 * mPrinterModel unchanged.
	 */
	private PrintServiceApp(int iPrinterType)
	{
		if(iPrinterType == 1)
		{
			 connectBlueToothPrinter();
		}
	}
        
    public static PrinterServiceConnection mConn = null;
    private void connectBlueToothPrinter()
    {
    	if (ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("58"))
    	{
	        // Get local Bluetooth adapter
	        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	        // A new BluetoothService is created on each construction and replaces any earlier one
	        // in the static field.
	        mService = new BluetoothService(mContext);
	        String strAddress = ApplicationSetting.Instance(mContext).getGeneral_App_Printer();
	       
	        // Get the BLuetoothDevice object
	        if (BluetoothAdapter.checkBluetoothAddress(strAddress)) 
	        {
	        	// A link that is already connected is kept; otherwise stop() clears any earlier
	        	// attempt before connect() starts a new one.
	        	if ( mService.getState() != BluetoothService.STATE_CONNECTED)
	        	{
	        		BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(strAddress);
	        		// Attempt to connect to the device
	        		mService.stop();
	        		mService.connect(device);
	        	}
	    	}
	        else
	        {
	        	//sent validation;
	        	ValidationData(0);
	        }
    	}
    	else if (ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith(""))
    	{
	        try 
	        {
	        	// Set before connection() and again in the catch, so the service path stays
	        	// selected even if binding throws.
	        	mPrinterModel = 1;
	        	connection();
			} 
	        catch (Exception e) 
			{
	        	mPrinterModel = 1;
			}
    	}
    }
    
    /**
     * Binds the printer service to this class. mGpService stays null until onServiceConnected
     * runs; calls made earlier throw inside the print methods' try blocks, which then return
     * false.
     */
    class PrinterServiceConnection implements ServiceConnection 
	{
		@Override
		public void onServiceDisconnected(ComponentName name) 
		{
			mGpService = null;
		}
	
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) 
		{
			mGpService = GpService.Stub.asInterface(service);
			String strPrinterName = ApplicationSetting.Instance(mContext).getGeneral_App_Printer();
			try 
			{
				// Port index 0 matches the index passed to queryPrinterStatus, sendTscCommand and
				// closePort elsewhere.
				mGpService.openPort(0, 4 , strPrinterName, 0);
			} 
			catch (RemoteException e) 
			{
			} 
			}
	}

    /**
     * Binding is asynchronous: the service becomes usable only when onServiceConnected fires. Each
     * call replaces mConn, so clostPort can unbind only the most recent connection.
     */
    public void connection()
    {
  		mPrinterModel = 1;
    	mConn = new PrinterServiceConnection();
		Intent intent = new Intent();
		intent.setAction("com.gprinter.aidl.GpPrintService");     
		intent.setPackage(mContext.getPackageName());      
        mContext.bindService(intent,mConn,Context.BIND_AUTO_CREATE); 
    }
    
    public static PrintServiceApp getPrintServiceApp()
    {
    	return mPrintServiceApp;
    }
    
    public BluetoothService getBlueToothService()
    {
    	return mService;
    }
    
    /**
     * Takes orientation and page size from LabelInstanceManger's current layout and passes no time
     * handler.
     */
    public static void printFormulaInfo(Bitmap pbBitmap  ,int iPrintCopy )
    {
    	printFormulaInfo(null, pbBitmap, iPrintCopy,LabelInstanceManger.mLandScape 
				,LabelInstanceManger.getPageWidth(),LabelInstanceManger.getPageHeight());
    }
	
    
    /**
     * Returns false with no instance. On the service path a nonzero status (600 ms timeout)
     * triggers a rebind plus an error message. Otherwise each copy is sent as its own TSC job,
     * stopping at the first failure. The Bluetooth branch needs model 0 and type 1, so a
     * successful service job falls through to true.
     */
    public static boolean printFormulaInfo(Handler timeHandler,Bitmap pbBitmap  ,int iPrintCopy,boolean isLandScape,
			int iLableWidth,int iLableHeight)
    {
    	if (mPrintServiceApp == null)
    	{
    		return false;
    	}

		// 初始化消息
		mShowMessage = true;
	    // 声明打印作业 
		if (mPrinterModel == 1)
		{
			 try
		     {
				if (mGpService.queryPrinterStatus(0, 600) != 0)
			    {
			    	// re-connect 
			    	mPrintServiceApp.connection();
			    	ValidationData(0);
			    	return false;
			    }
				else
				{
					// A copy count of 0 or less sends nothing and still returns true.
					for (int iCount = 0; iCount < iPrintCopy; iCount++)
			        {
						if (!sendLabelData(timeHandler,pbBitmap ,iLableWidth,iLableHeight,isLandScape,
								LabelInstanceManger.getGap()))
						{
							ValidationData(0);
							return false;
						}
			        }
				}
				
			}
		    catch (Exception ex) 
		    {
		    	return false;
			}
		}
        
        // bluetooth;
        if ((mPrinterType != -1)&&
        	(mPrinterModel == 0)&&
        	(mPrinterType == 1))
        {
            if( mService.getState() != BluetoothService.STATE_CONNECTED)
            {
	        	ValidationData(0);
	        	return false;
            }
            else
        	{
                if (pbBitmap != null)
                {
                	// Sizes are multiplied by 8 before scaling: a 40 by 30 label becomes a 320 by
                	// 240 bitmap.
                	for(int iCount = 0 ;iCount < iPrintCopy;iCount++)
                	{	    
                		mService.write(new byte[] {});
                		mService.write(new byte[] {});
                		//打印图片 
                    	mService.PrintImage(resizeImage(pbBitmap,iLableWidth *8,iLableHeight *8,
                    			isLandScape), 700);
                    	mService.write(new byte[] {});
                	}
                }
        	}
        }	
    return true;
    }

    public static void printFormulaInfo(boolean bIsDefault
			,LabelTemplate labelTemplate, LabelAttributes labelAttributes
			,int iPrintCopy, String strLabelType,String currUnit) 
	{
    	printFormulaInfo(bIsDefault,labelTemplate,labelTemplate.Landscape,labelAttributes,iPrintCopy,strLabelType,currUnit);
	}
    
    /**
     * Same branching as the bitmap overload, but on the service path each copy goes through
     * BluetoothLabelData. Its result is not checked, so only a status failure or an exception
     * returns false.
     */
    public static boolean printFormulaInfo(boolean bIsDefault
			,LabelTemplate labelTemplate,boolean isLandScape
			, LabelAttributes labelAttributes
			,int iPrintCopy, String strLabelType,String currUnit) 
	{
    	if (mPrintServiceApp == null)
    	{
    		return false;
    	}

		// 初始化消息
		mShowMessage = true;
	    // 声明打印作业 
		if (mPrinterModel == 1)
		{
			try
			{
				if (mGpService.queryPrinterStatus(0, 600) != 0)
			    {
			    	// re-connect 
			    	mPrintServiceApp.connection();
			    	ValidationData(0);
			    	return false;
			    }
				else
				{
					for (int iCount = 0; iCount < iPrintCopy; iCount++)
				    {
						BluetoothLabelData.sendLabelData(bIsDefault, labelTemplate
				    			,isLandScape, labelAttributes,strLabelType, currUnit,mGpService,mContext);
				    }
				}
			}
			catch (Exception e) 
			{
				return false;
			}
		}
		if ((mPrinterType != -1)&&
	        	(mPrinterModel == 0)&&
	        	(mPrinterType == 1))
		{
			if( mService.getState() != BluetoothService.STATE_CONNECTED)
	        {
	        	ValidationData(0);
	        	return false;
	        }
			// a 58 printer prints images only: no label data is sent to it
			return false;
		}
    	return true;
	}
	

    
    /**
     * Builds one TSC job: scale the bitmap, set size, gap, direction, origin and tear mode, clear,
     * draw, print, beep. The Vector<Byte> is then turned into a Base64 string because
     * sendTscCommand takes text. In landscape the bitmap is turned 90 degrees and the size
     * swapped: 60 by 40 gives a 480 by 320 bitmap rotated to 320 by 480, with size 40 by 60.
     */
    private static boolean sendLabelData(Handler timeHandler, Bitmap pbBitmap  ,int iLabelWidth,int iLabelHeight,
    		boolean isLandScape ,int iGap) 
    {
        try
        {
        	long beforetime = System.currentTimeMillis();
        	Bitmap bitmap = GpUtils.resizeImage(pbBitmap, iLabelWidth*8, iLabelHeight*8);
		    TscCommand tsc = new TscCommand();
		    if (isLandScape)
		    {
		    	bitmap = rotationBitmap(90,bitmap);
		    	tsc.addSize(iLabelHeight, iLabelWidth);
		    }
		    else
		    {
		    	tsc.addSize(iLabelWidth,iLabelHeight);
		    }
		    
		    tsc.addGap(iGap);
		    // 设置打印方向
		    if (LabelInstanceManger.getIsReverse())
		    {
		    	tsc.addDirection( TscCommand.DIRECTION.FORWARD, TscCommand.MIRROR.NORMAL);
		    }
		    else
		    {
		    	tsc.addDirection( TscCommand.DIRECTION.BACKWARD, TscCommand.MIRROR.NORMAL);
		    }
		    // 设置原点坐标
		    tsc.addReference(0, 0);
		    // 撕纸模式开启
		    tsc.addTear(EscCommand.ENABLE.ON);
		    // 清除打印缓冲区
		    tsc.addCls();
		    
		    // 绘制图片
		    Log.i("PrintDebug","SizeOfBitmap" + bitmap.getRowBytes() * bitmap.getHeight()/1024);
		    tsc.addBitmap(0, 0, TscCommand.BITMAP_MODE.OVERWRITE, bitmap.getWidth(), bitmap);
		    // 打印标签
		    tsc.addPrint(1,1);
		    // 打印标签后 蜂鸣器响
		    tsc.addSound(2, 100);
		    Vector<Byte> datas = tsc.getCommand();
		    // 发送数据
		    Byte[] bytes = new Byte[datas.size()];
		    datas.toArray(bytes);
		    byte[] bs = UICommUtility.toPrimitive(bytes);
		    String base64Command = Base64.encodeToString(bs,Base64.DEFAULT);
		    long aftertime = System.currentTimeMillis();
		    Log.i("", (aftertime - beforetime) + "");
		    int resultCode =  mGpService.sendTscCommand(0,base64Command );
		    
		    long afterAftertime = System.currentTimeMillis();
		    Log.i("PrintTiming", (afterAftertime - aftertime) + "");
		    // The result code is used as an enum ordinal; a code outside the enum throws and the
		    // catch returns false.
		    GpCom.ERROR_CODE errorCode = GpCom.ERROR_CODE.values()[resultCode];
		    if ( errorCode!= GpCom.ERROR_CODE.SUCCESS)
		    {
		    	String strErrorResult = GpCom.getErrorText(errorCode);
		    	Log.i("Error",strErrorResult);
		    }
    	    if (timeHandler != null)
    	    {
	    	    // Blocks the calling thread for 1.5 s per copy before notifying the handler.
	    	    Thread.sleep(1500);
	    	    timeHandler.sendEmptyMessage(0);
    	    }
    	    return errorCode == GpCom.ERROR_CODE.SUCCESS;
		} 
        catch (Exception e)
        {
        	return false;
		}
	}
    
    /**
     * Types 0 and 1 each queue one message; any other type shows nothing. The flag is cleared in
     * every case, so later calls in the same job stay silent until a print method sets it again.
     */
    private static void ValidationData(int type)
    {
    	if (mShowMessage)
    	{
    		ArrayList<String> arrayMessage = new ArrayList<String>();
    		// error
    		if (type == 0)
    		{
    			arrayMessage.add( ""); 
    		}
    		  
    		if (type == 1) 
    		{
    			arrayMessage.add( "");
    		}
    		if (arrayMessage.size() > 0)
    		{
    			// the print jobs run on threads of their own: the message is shown on the main thread
    			mHandler.post(new Runnable() {
    				public void run() {
    					ExceptionAnalysis.ShowException(new ValidationException(arrayMessage), mContext,"ValidationData()");
    				}
    			});
    		}
    	}
    	mShowMessage =false;
    }
    
    /**
     * Unbinds the latest service connection; any exception, such as unbinding one already unbound,
     * is ignored.
     */
    public static void clostPort()
    {
    	try 
    	{
    		if(ApplicationSetting.Instance(mContext).getGeneral_App_Printer_Model().startsWith("")
    	    		&&mConn != null)
    	    {
    			 mContext.unbindService(mConn);
    	    }
		} 
    	catch (Exception e) 
		{
		}
    }
    
    /**
     * X and Y are scaled separately, so the aspect ratio is not kept: 200 by 100 to 320 by 240
     * uses factors 1.6 and 2.4. In landscape the result is then rotated, so the output is h by w.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int w, int h,boolean isLandScape) 
    { 
        int width = bitmap.getWidth(); 
        int height = bitmap.getHeight(); 
         
        Matrix matrix = new Matrix(); 
		matrix.postScale(w*1f /width, h*1f/height); 
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,width, height, matrix, true);
        if(!isLandScape)
        {
        	return resizedBitmap;
        }
        else
        {
        	resizedBitmap = rotationBitmap(90,resizedBitmap);
        	return resizedBitmap;
        }
        
    } 
    
    /**
     * Returns a new bitmap turned by the angle with filtering on; 90 swaps width and height.
     */
    private static Bitmap rotationBitmap(int iAngle, Bitmap pbitmap)
    {
    	Matrix matrix = new Matrix(); 
		matrix.postRotate(iAngle); 
		return Bitmap.createBitmap(pbitmap, 0, 0, pbitmap.getWidth(), pbitmap.getHeight(),matrix, true); 
    }
}
