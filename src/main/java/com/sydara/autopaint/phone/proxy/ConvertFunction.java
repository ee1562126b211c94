/*
 * Converts ksoap2 SoapObject replies into the app's transfer objects and primitives, and packs
 * strings into gzip plus Base64 text and back. Most converters start from a default object and
 * read named properties one at a time, using "", false, 0 or an empty list when a property is
 * null. Several also swallow any exception and return whatever was filled before it.
 * ConvertToDataMessageInfo and ConvertStandFormlaData hand nested lists to
 * ConvertToListEntityHash, ConvertToListStr and ConvertPrivateData, and ConvertToListPushData runs
 * each message body through uncompress. Every method is static and no state is kept between calls.
 */
package com.sydara.autopaint.phone.proxy;

import com.sydara.autopaint.model.EntityHash;
import com.sydara.autopaint.phone.utils.picselector.BASE64Decoder;
import com.sydara.autopaint.phone.utils.picselector.BASE64Encoder;
import com.sydara.autopaint.server.model.PushDataInfo;
import com.sydara.autopaint.server.model.SoftWareInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.ksoap2.serialization.SoapObject;

import propel.core.utils.Base64;

/** 
* @ClassName: ConvertFunction
* @Description: 全部转换方法的类
*  
*/
public class ConvertFunction {

	/**
	 * Reads the first property as text. Boolean.valueOf is true only for "true" in any letter
	 * case, so "1" or "yes" gives false; any exception, such as from a null request, also leaves
	 * false.
	 */
	public static boolean ConvertToBoolena(SoapObject request) {
		boolean _bool = false;
		try {
			String obj = request.getProperty(0).toString();
			_bool = Boolean.valueOf(obj);
		} catch (Exception ex) {
		}
		return _bool;
	}

	/**
	 * Same parsing for a value that was already pulled out of the reply. A null argument throws
	 * inside the try, so the result is false.
	 */
	public static boolean ConvertToBoolena(Object request) {
		boolean _bool = false;
		try {
			String obj = request.toString();
			_bool = Boolean.valueOf(obj);
		} catch (Exception ex) {
		}
		return _bool;
	}

	/**
	 * -1 is the fallback for any failure, so a reply of -1 cannot be told apart from a parse
	 * error. For example, "42" gives 42, while "4.2" or "" gives -1.
	 */
	public static int ConvertToInt(SoapObject request) {
		int _int = -1;
		try {
			String obj = request.getProperty(0).toString();
			_int = Integer.valueOf(obj);
		} catch (Exception ex) {
		}
		return _int;
	}

	/**
	 * Copies each property's text in index order. If one property is null, its toString throws and
	 * the list holds only the items before it; a null request gives an empty list.
	 */
	public static List<String> ConvertToListStr(SoapObject request) {
		List<String> _array = new ArrayList<String>();
		try {
			for (int i = 0; i < request.getPropertyCount(); i++) {
				_array.add(request.getProperty(i).toString());
			}
		} catch (Exception ex) {
		}
		return _array;
	}

	/**
	 * Expects milliseconds since the epoch as decimal text, so "0" becomes 1970-01-01T00:00:00Z.
	 * Unlike most converters here, a non-numeric value or a null argument throws to the caller.
	 */
	public static Date ConvertLongToDate(Object request) {
		Long value = Long.valueOf(request.toString());
		return new Date(value);
	}

	/**
	 * Boolean.parseBoolean(null) is false, so an absent flag reads as false. If reading the first
	 * flag throws, the second one is never set.
	 */
	public static ClientState ConvertToClientState(SoapObject request) {
		ClientState _state = new ClientState();
		try {
			_state.setInternet(Boolean.parseBoolean(request
					.getPrimitivePropertyAsString("isInternet")));
			_state.setRegedit(Boolean.parseBoolean(request
					.getPrimitivePropertyAsString("isRegedit")));
		} catch (Exception ex) {
		}
		return _state;
	}

	/**
	 * Each absent property becomes "", false or an empty byte array. clientAuthInfo arrives as
	 * Base64 text and is stored as decoded bytes. An exception at any field stops the filling
	 * there and leaves the later fields unset.
	 */
	public static AuthReturnMessage ConvertToAuthReturnMsg(SoapObject request)
			throws IOException {
		AuthReturnMessage _msg = new AuthReturnMessage();
		try {
			
			_msg.setShopId((request.getProperty("shopId") == null) ? "" : request
					.getProperty("shopId").toString());
			_msg.setSuccess((request.getProperty("isSuccess") == null) ? false
					: Boolean.valueOf(request.getProperty("isSuccess")
							.toString()));
			_msg.setFailCode((request.getProperty("failCode") == null) ? ""
					: request.getProperty("failCode").toString());
			_msg.setShopBaseInfo((request.getProperty("shopBaseInfo") == null) ? ""
					: request.getProperty("shopBaseInfo").toString());			
			_msg.setClientAuthInfo((request.getProperty("clientAuthInfo") == null) ? new byte[0]
					: Base64.decode(request
							.getProperty("clientAuthInfo").toString()));
			_msg.setClientLimitStr((request.getProperty("clientLimitStr") == null) ? ""
					: request.getProperty("clientLimitStr").toString());
			_msg.setClientFormulaSystemId((request.getProperty("clientFormulaSystemId") == null) ? ""
					: request.getProperty("clientFormulaSystemId").toString());
			_msg.setClientFormulaSystemName((request.getProperty("clientFormulaSystemName") == null) ? ""
					: request.getProperty("clientFormulaSystemName").toString());
			_msg.setClientTicket((request.getProperty("clientTicket") == null) ? ""
					: request.getProperty("clientTicket").toString());
			_msg.setClientName((request.getProperty("clientName") == null) ? ""
					: request.getProperty("clientName").toString());
			_msg.setClientId((request.getProperty("clientId") == null) ? ""
					: request.getProperty("clientId").toString());
		} catch (Exception ex) {
		}
		return _msg;
	}

	public static DataMessageInfo ConvertToDataMessageInfo(SoapObject request) {
		DataMessageInfo _compareMsg = new DataMessageInfo();
		try {
			_compareMsg
					.setSyncFormulaHashList((request.getProperty("DataHashValue") == null) ? new ArrayList<EntityHash>()
							: ConvertToListEntityHash((SoapObject) request
									.getProperty("DataHashValue")));
			_compareMsg.setStandFormulaVersion((request
					.getProperty("FormulaVersion") == null) ? "1.0.0.0"
					: request.getProperty("FormulaVersion").toString());
		} catch (Exception ex) {
		}
		return _compareMsg;
	}

	/**
	 * Each child must be a SoapObject, and UserUniqueCode must be integer text, with 0 used when
	 * it is absent. A child that fails the cast or the parse ends the loop, and the entries parsed
	 * so far are returned.
	 */
	public static List<EntityHash> ConvertToListEntityHash(SoapObject request) {
		List<EntityHash> _list = new ArrayList<EntityHash>();
		try {
			for (int i = 0; i < request.getPropertyCount(); i++) {
				SoapObject _obj = (SoapObject) request.getProperty(i);
				EntityHash _f = new EntityHash();
				_f.EntityCategoryName = (_obj.getProperty("EntityCategoryName") == null) ? ""
						: _obj.getProperty("EntityCategoryName").toString();
				_f.EntityHashCode = (_obj.getProperty("EntityHashCode") == null) ? ""
						: _obj.getProperty("EntityHashCode").toString();
				_f.EntityId = (_obj.getProperty("EntityId") == null) ? ""
						: _obj.getProperty("EntityId").toString();
				_f.UserUniqueCode = (_obj.getProperty("UserUniqueCode") == null) ? 0
						: Integer.parseInt(_obj.getProperty("UserUniqueCode")
								.toString());
				_list.add(_f);
			}
		} catch (Exception ex) {
		}
		return _list;
	}

	/**
	 * Decodes each string with the kobjects Base64 decoder and keeps list order. There is no
	 * catch, so a null list or a null element throws to the caller.
	 */
	public static List<byte[]> ConvertPrivateData(List<String> request) {
		List<byte[]> _stand = new ArrayList<byte[]>();
		for (int i = 0; i < request.size(); i++) {
			String _b = request.get(i);
			_stand.add(org.kobjects.base64.Base64.decode(_b));
		}
		return _stand;
	}

	/**
	 * There is no try here, so a non-numeric FileLength throws NumberFormatException to the caller
	 * instead of falling back to a default.
	 */
	public static ReturnData ConvertStandFormlaData(SoapObject request)
			throws IOException {
		ReturnData _rData = new ReturnData();
		_rData.set_isOriginalVersion((request.getProperty("isOriginalVersion") == null) ? false
				: Boolean.valueOf(request.getProperty("isOriginalVersion")
						.toString()));

		_rData.set_OriginalversionAddress((request.getProperty("OriginalversionAddress") == null) ? ""
				: request.getProperty("OriginalversionAddress").toString());
		_rData.set__fileLength((request.getProperty("FileLength") == null) ? 0
				: Long.valueOf(request.getProperty("FileLength").toString()));
		_rData.setUpdate((request.getProperty("isUpdate") == null) ? false
				: Boolean
						.valueOf(request.getProperty("isUpdate").toString()));
		// The standFormulaData list is read only when the update flag is true. Its Base64 strings
		// become byte arrays through ConvertToListStr and then ConvertPrivateData; when the flag
		// is false, the formula data is never set.
		if (_rData.isUpdate()) {
			List<String> _formulalData = ConvertToListStr((SoapObject) request
					.getProperty("standFormulaData"));
			_rData.setXmlStandFormlaData(ConvertPrivateData(_formulalData));
		}
		return _rData;
	}
	
	/**
	 * The inner try keeps one bad message from ending the batch: a body that fails to uncompress
	 * becomes "", and that message is still added. A child that is not a SoapObject ends the outer
	 * loop and returns the messages read so far.
	 */
	public static List<PushDataInfo> ConvertToListPushData(SoapObject request){
		List<PushDataInfo> _array = new ArrayList<PushDataInfo>();
		
		try {
			for (int i = 0; i < request.getPropertyCount(); i++) {
				SoapObject message = (SoapObject) request.getProperty(i);
				PushDataInfo one = new PushDataInfo();
				String data = "";
				try {
					data = (message.getProperty("PusDataMessage") == null) ? ""
							: uncompress(message.getProperty("PusDataMessage")
									.toString());
				} catch (Exception e) {
					data = "";
				}

				one.setPushDataMessage(data);
				try {
					one.setUpdateTime((message.getProperty("updateTime") == null) ? ""
							:message.getProperty("updateTime").toString());
				} catch (Exception e) {
				}
				_array.add(one);
			}
		} catch (Exception ex) {
		}
		
		return _array;		
	}
	
	/**
	 * Reverses compress: Base64 text to bytes, gunzip in 256-byte chunks, then decode as UTF-8.
	 * Null or "" returns "" without building any stream; bytes without a gzip header make the
	 * GZIPInputStream constructor throw an IOException.
	 */
	public static String uncompress(String s) throws IOException {
		if (s == null || s.length() == 0) {
			return "";
		}
		byte[] redata = new BASE64Decoder().decodeBuffer(s);
		ByteArrayOutputStream rsout = new ByteArrayOutputStream();
		ByteArrayInputStream rsin = new ByteArrayInputStream(redata);
		GZIPInputStream ungzip = new GZIPInputStream(rsin);
		byte[] buffer = new byte[256];
		int n;
		try {
			// read returns -1 only at the end of the stream, so the loop uses >= 0. A zero-length
			// read just writes nothing and continues.
			while ((n = ungzip.read(buffer)) >= 0) {
				rsout.write(buffer, 0, n);
			}
		} finally {
			ungzip.close();
		}
		rsin.close();
		rsout.close();
		// ByteArrayOutputStream.close has no effect, so its content is still readable after the
		// close above.
		return rsout.toString("UTF-8");
	}
	
	/**
	 * compress("") returns "", and uncompress(compress(s)) gives back s for any non-empty s. The
	 * text is encoded as UTF-8 before gzip, which matches the UTF-8 decode in uncompress.
	 */
	public static String compress(String str) throws IOException {
		if (str == null || str.length() == 0) {
			return "";
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		try {
			gzip.write(str.getBytes("UTF-8"));
			gzip.flush();
		} finally {
			// Closing the gzip stream writes the gzip trailer (CRC and length). Reading
			// out.toByteArray before this close, with only the flush done, would yield an
			// incomplete gzip stream.
			gzip.close();
		}

		byte[] data = out.toByteArray();

		out.close();

		return new BASE64Encoder().encode(data);

	} 
	
	/**
	 * Absent packageName or softVersion becomes "". An exception leaves the remaining field unset
	 * and still returns the object.
	 */
	public static SoftWareInfo ConvertToSoftWareInfo(SoapObject request){
		SoftWareInfo info = new SoftWareInfo();
		try{
			info.setPackageName((request.getProperty("packageName") == null) ? ""
					: request.getProperty("packageName").toString());
			info.setSoftWareVersion((request.getProperty("softVersion") == null) ? ""
					: request.getProperty("softVersion").toString());
			
		}catch(Exception ex){
		}
		return info;		
		
	}
}
