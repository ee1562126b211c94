/*
 * Downloads software update files from the update SOAP service in fixed-size chunks, resuming from
 * whatever part of each file is already on disk. GetSoftwareFile drives the work: for each path it
 * asks GetFileLength for the server size, then calls GetFileData at the current local length and
 * writes each chunk at that offset. Progress, errors and completion are reported through the
 * public EventHandler fields, each raised only when set. FileSavePath must be set before
 * downloading. The endpoint lives in the shared static BaseProxyData.SoftUpdateURL.
 */
package com.sydara.autopaint.phone.proxy;

import android.util.Base64;

import com.sydara.autopaint.common.EventHandler;
import com.sydara.autopaint.common.FileInfoReading;
import com.sydara.autopaint.server.model.SoftWareInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class Client {
	public EventHandler<String> DownFileError;
    public String FileSavePath = null;
    public EventHandler<SoftUpdateEventArgs> StartDownFile;
    public EventHandler<SoftUpdateEventArgs> DownFileProcess;
    public EventHandler<SoftUpdateEventArgs> DownFileComplete;

    public Client(String url,int timeOut)
    {
    	// Overwrites the static endpoint, so the URL changes for every later user of
    	// SoftUpdateURL, not only this instance.
    	BaseProxyData.SoftUpdateURL = url;
    }

    public SoftWareInfo GetSoftwareNewVersion(String softIdentity)
    {
    	SoapObject result = new SoapObject();
		SoftUpdateServiceProxy.Builder builder = new SoftUpdateServiceProxy.Builder(
				BaseProxyData.SoftUpdateURL, BaseProxyData.NameSpace, "GetSoftWareNewVersion");
		try {
			// If the call fails, result stays the empty SoapObject created above and is still
			// passed to ConvertToSoftWareInfo.
			result = builder.setStr("softIdentity", softIdentity).get().call(BaseProxyData.NameSpace + "ISoftUpdateService/GetSoftWareNewVersion");
		} catch (Exception e) {
		}
		return ConvertFunction.ConvertToSoftWareInfo(result);
    }

    public void GetSoftwareFile(List<String> filePaths)
    {
    	for (String filePath : filePaths)
        {
            //文件开始下载
        	if (StartDownFile != null)
        	{
        		SoftUpdateEventArgs args = new SoftUpdateEventArgs();
        		args.setFileName(filePath);
        		StartDownFile.Deal(args);
        	}
           
            try
            {
            	// If the length call fails, parsing its result throws here and the file is
            	// reported through DownFileError.
            	long fileLength = GetFileLength(filePath);//文件大小
                String downFilePath = this.FileSavePath + "/" +filePath;
                // The check runs before any file is opened, so a path such as ../x that resolves
                // outside FileSavePath is refused and reported through DownFileError.
                if (!isInsideDirectory(new File(this.FileSavePath + "/"), new File(downFilePath)))
                {
                    throw new IOException("Invalid file path: " + filePath);
                }

                 // Bytes asked for per request. A 120000-byte file starting empty takes requests
                 // at offsets 0, 50240 and 100480.
                 long packageLength = 50240L;//下载长度

                long downLength = 0;

                long writeOffset = 0;

                // A partly downloaded file resumes from its current length instead of starting
                // over.
                if (FileInfoReading.FileDirectoryExist(downFilePath) )//如果文件存在
                {
                	RandomAccessFile accessFile = new RandomAccessFile(downFilePath, "r"); 
                	downLength =(int) accessFile.length();
                	accessFile.close();
                    
                }

                // Mode rwd writes content to the storage device on each update, so the length read
                // after each chunk reflects what is on disk.
                RandomAccessFile writer = new RandomAccessFile(downFilePath, "rwd");
                while (downLength < fileLength)
                {
                    writeOffset = downLength;
                    byte[] data = GetFileData(filePath,downLength, packageLength);
                    writer.seek(writeOffset);
                    InputStream fis = byteTOInputStream(data);//返回一个输入流

                    // The buffer is the size of the chunk, so the copy from the byte stream
                    // finishes in one read.
                    byte[] buffer = new byte[data.length];
                    while (true)
                    {
                        int read = fis.read(buffer);
                        if (read == -1)
                        {
                            break;
                        }
                        writer.write(buffer, 0, read);
                    }

                    // The next offset is the file's new length, which ends the loop once it
                    // reaches fileLength.
                    downLength = writer.length();
                    long writerlength1= writer.length();
                    if (DownFileProcess != null)
                    {
                    		SoftUpdateEventArgs args = new SoftUpdateEventArgs();
                    	
                        // Reported progress is capped at fileLength, so a final chunk that runs
                        // past it never shows more than the full size.
                        if (writerlength1 >= fileLength)
                        {
                        		args.setFileLength(fileLength);
                        		args.setDownLength(fileLength);
                        		
                        }
                        else
                        {
                        		args.setFileLength(fileLength);
                        		args.setDownLength(writerlength1);
                        	
                        }
                        DownFileProcess.Deal(args);
                    }
                }
                writer.close();
            }
            catch (Exception ex)
            {
            	if (DownFileError != null)
        		{
        			DownFileError.Deal("DownError");
        		}
            }

            //文件下载完成
            if (DownFileComplete != null)
        	{
        			
        			// Raised for each path after its try block ends, including when DownFileError
        			// was raised for that path.
        			SoftUpdateEventArgs args = new SoftUpdateEventArgs();
        			args.setFileName(filePath);
        			args.setDownState(true);
        			DownFileComplete.Deal(args);
        	}
        }
    }

    // / <summary>
    // / 获取软件文件长度信息
    // / </summary>
    // / <param name="fileName">文件名</param>
    private long GetFileLength(String fileName)
    {
    	Object result = new Object();
		SoftUpdateServiceProxy.Builder builder = new SoftUpdateServiceProxy.Builder(
				BaseProxyData.SoftUpdateURL, BaseProxyData.NameSpace, "AndroidGetFileLength");
		try {
			// call2 returns the raw result, whose text is parsed as a decimal length below.
			result = builder.setStr("fileName", fileName).get().call2(BaseProxyData.NameSpace + "ISoftUpdateService/AndroidGetFileLength");
		} catch (Exception e) {
		}
		return Long.parseLong(result.toString());
    }

    // / <summary>
    // / 获取文件数据
    // / </summary>
    // / <param name="fileName">文件名</param>
    // / <param name="offset">偏移量</param>
    // / <param name="length">读取的长度</param>
    // / <returns>返回读取的数据</returns>
    public byte[] GetFileData(String fileName,long offset,long length)
    {
    	SoapObject result = new SoapObject();
		SoftUpdateServiceProxy.Builder builder = new SoftUpdateServiceProxy.Builder(
				BaseProxyData.SoftUpdateURL, BaseProxyData.NameSpace, "AndroidGetFile");
		try {
			result = builder.setStr("fileName", fileName).setLong("offSet", offset).setLong("packageLength", length).get().call(BaseProxyData.NameSpace + "ISoftUpdateService/AndroidGetFile");
		} catch (Exception e) {
		}
		// The chunk comes back as Base64 text in the Data property and is decoded with Android's
		// default flags.
		return Base64.decode(result.getProperty("Data").toString(), Base64.DEFAULT);
    }
    private static boolean isInsideDirectory(File base, File target) throws IOException
    {
        // Both paths are canonicalized, which resolves .. and symbolic links, before they are
        // compared.
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling with a longer name from passing: without it, base
        // /files would accept /files2/a.
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath);
    }

    public static InputStream byteTOInputStream(byte[] in)throws Exception{ 
        return new ByteArrayInputStream(in);
    }
}
