/*
 * Maps one customer row for ORMLite: the annotated fields become columns of the Customer table
 * keyed by CustomerId, and extending BaseDaoEnabled lets an instance run its own create, update or
 * delete once a DAO is attached. Column names live in the COLUMN_ constants so queries use the
 * same strings as the annotations. Times are kept as text and converted to and from Date through
 * DataTypeConvert on every get and set. equals and hashCode compare every field, including the two
 * that are not persisted.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Customer
 * 客户信息
 *
 */
@DatabaseTable(tableName = "Customer")
public class Customer  extends BaseDaoEnabled<Customer, Integer>{
	
	public static final String COLUMN_CUSTOMERID = "CustomerId";
    public static final String COLUMN_CUSTOMERNAME = "CustomerName";
    public static final String COLUMN_ADDRESS = "Address";
    public static final String COLUMN_CITY = "City";
    public static final String COLUMN_ZIPCODE = "ZipCode";
    public static final String COLUMN_PHONE = "Phone";
    public static final String COLUMN_DISCOUNT = "Discount";
    public static final String COLUMN_EMAIL = "Email";
    public static final String COLUMN_REMARK = "Remark";
    public static final String COLUMN_CREATETIME = "CreateTime";
    public static final String COLUMN_MODIFYTIME = "ModifyTime";
    public static final String COLUMN_CHANGEDHASH = "ChangedHash";
    
    
	/**
	 * id = true makes CustomerId the primary key, assigned by the caller rather than generated, so
	 * two customers saved with the same id collide on that key.
	 */
	@DatabaseField(columnName = COLUMN_CUSTOMERID, id = true)
	private int CustomerId;
	
	@DatabaseField(columnName = COLUMN_CUSTOMERNAME)
	private String CustomerName;

	// 客户编号
	private int UserUniqueCode;

	// 客户地址
	@DatabaseField(columnName = COLUMN_ADDRESS)
	private String Address;
	
	// 城市
	@DatabaseField(columnName = COLUMN_CITY)
    private String City;

	// 邮编
	@DatabaseField(columnName = COLUMN_ZIPCODE)
    private String ZipCode;

	// 电话
	@DatabaseField(columnName = COLUMN_PHONE)
    private String Phone;
	
	// 客户折扣
	@DatabaseField(columnName = COLUMN_DISCOUNT)
	private double Discount;
	
	// 邮箱
	@DatabaseField(columnName = COLUMN_EMAIL)
    private String Email;
	
	// 备注
	@DatabaseField(columnName = COLUMN_REMARK)
	private String Remark;
	
    // 是否禁止删除
    private boolean DisableDelete = false;
	
	
	// 创建时间
	@DatabaseField(columnName = COLUMN_CREATETIME)
	private String CreateTime;
	
	// 修改时间
	@DatabaseField(columnName = COLUMN_MODIFYTIME)
	private String ModifyTime;
	// 数据哈希
	@DatabaseField(columnName = COLUMN_CHANGEDHASH)
	private String ChangedHash;

    public int getCustomerId()
    {
        return CustomerId;
    }

    public void setCustomerId(int customerId)
    {
        this.CustomerId = customerId;
    }

    public String getCustomerName()
    {
        return CustomerName;
    }

    public void setCustomerName(String customerName)
    {
        this.CustomerName = customerName;
    }

    public String getAddress()
    {
        return Address;
    }

    public void setAddress(String address)
    {
        this.Address = address;
    }

    public String getCity()
    {
        return City;
    }

    public void setCity(String city)
    {
        this.City = city;
    }

    /**
     * The accessors spell Zipcode while the field and column use ZipCode, so property-name based
     * tools see zipcode.
     */
    public String getZipcode()
    {
        return ZipCode;
    }

    public void setZipcode(String zipcode)
    {
        this.ZipCode = zipcode;
    }

    public String getPhone()
    {
        return Phone;
    }

    public void setPhone(String phone)
    {
        this.Phone = phone;
    }

    public double getDiscount()
    {
        return Discount;
    }

    public void setDiscount(double discount)
    {
        this.Discount = discount;
    }

    public String getEmail()
    {
        return Email;
    }

    public void setEmail(String email)
    {
        this.Email = email;
    }

    public boolean getDisableDelete()
    {
        return DisableDelete;
    }

    public void setDisableDelete(boolean disableDelete)
    {
        this.DisableDelete = disableDelete;
    }

    public String getRemark()
    {
        return Remark;
    }

    public void setRemark(String remark)
    {
        this.Remark = remark;
    }

    /**
     * CreateTime is stored as text and parsed on every call; what null or unreadable text yields
     * depends on DataTypeConvert.stringToDate.
     */
    public Date getCreateTime()
    {
        return DataTypeConvert.stringToDate(CreateTime);
    }

    /**
     * Stores the text from DataTypeConvert.dateToString, and that text, not the Date, is what the
     * column holds and what equals and hashCode compare.
     */
    public void setCreateTime(Date createTime)
    {
        this.CreateTime = DataTypeConvert.dateToString(createTime);
    }

    public Date getModifyTime()
    {
        return DataTypeConvert.stringToDate(ModifyTime);
    }

    public void setModifyTime(Date modifyTime)
    {
        this.ModifyTime = DataTypeConvert.dateToString(modifyTime);
    }

    public String getChangedHash()
    {
        return ChangedHash;
    }

    public void setChangedHash(String changedHash)
    {
        this.ChangedHash = changedHash;
    }

    public int getUserUniqueCode()
    {
        return UserUniqueCode;
    }

    public void setUserUniqueCode(int userUniqueCode)
    {
        this.UserUniqueCode = userUniqueCode;
    }

    /**
     * Mixes every field with the multiply-by-31 pattern so it agrees with equals; since all fields
     * are mutable, changing one after a Customer is put in a HashSet or used as a HashMap key
     * leaves it under its old hash and lookups miss it.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((Address == null) ? 0 : Address.hashCode());
        result = prime * result + ((ChangedHash == null) ? 0 : ChangedHash.hashCode());
        result = prime * result + ((City == null) ? 0 : City.hashCode());
        result = prime * result + ((CreateTime == null) ? 0 : CreateTime.hashCode());
        result = prime * result + CustomerId;
        result = prime * result + ((CustomerName == null) ? 0 : CustomerName.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = prime * result + (DisableDelete ? 1231 : 1237);
        // Folds the 64 bits of Discount into an int the way Double.hashCode does, using the same
        // doubleToLongBits value equals compares.
        long temp = Double.doubleToLongBits(Discount);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((Email == null) ? 0 : Email.hashCode());
        result = prime * result + ((ModifyTime == null) ? 0 : ModifyTime.hashCode());
        result = prime * result + ((Phone == null) ? 0 : Phone.hashCode());
        result = prime * result + ((Remark == null) ? 0 : Remark.hashCode());
        result = prime * result + UserUniqueCode;
        result = prime * result + ((ZipCode == null) ? 0 : ZipCode.hashCode());
        return result;
    }

    /**
     * Requires the exact same class through getClass, so a subclass instance never equals a plain
     * Customer; each field is then compared with two nulls counted as equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        Customer other = (Customer) obj;
        if (Address == null)
        {
            if (other.Address != null)
            {
                return false;
            }
        }
        else if (!Address.equals(other.Address))
        {
            return false;
        }
        if (ChangedHash == null)
        {
            if (other.ChangedHash != null)
            {
                return false;
            }
        }
        else if (!ChangedHash.equals(other.ChangedHash))
        {
            return false;
        }
        if (City == null)
        {
            if (other.City != null)
            {
                return false;
            }
        }
        else if (!City.equals(other.City))
        {
            return false;
        }
        // Compares the stored time strings, so equality follows the text form rather than Date
        // values.
        if (CreateTime == null)
        {
            if (other.CreateTime != null)
            {
                return false;
            }
        }
        else if (!CreateTime.equals(other.CreateTime))
        {
            return false;
        }
        if (CustomerId != other.CustomerId)
        {
            return false;
        }
        if (CustomerName == null)
        {
            if (other.CustomerName != null)
            {
                return false;
            }
        }
        else if (!CustomerName.equals(other.CustomerName))
        {
            return false;
        }
        if (DisableDelete != other.DisableDelete)
        {
            return false;
        }
        // Bit comparison makes NaN equal NaN while 0.0 and -0.0 differ; for example a discount of
        // 0.0 against -0.0 returns false.
        if (Double.doubleToLongBits(Discount) != Double.doubleToLongBits(other.Discount))
        {
            return false;
        }
        if (Email == null)
        {
            if (other.Email != null)
            {
                return false;
            }
        }
        else if (!Email.equals(other.Email))
        {
            return false;
        }
        if (ModifyTime == null)
        {
            if (other.ModifyTime != null)
            {
                return false;
            }
        }
        else if (!ModifyTime.equals(other.ModifyTime))
        {
            return false;
        }
        if (Phone == null)
        {
            if (other.Phone != null)
            {
                return false;
            }
        }
        else if (!Phone.equals(other.Phone))
        {
            return false;
        }
        if (Remark == null)
        {
            if (other.Remark != null)
            {
                return false;
            }
        }
        else if (!Remark.equals(other.Remark))
        {
            return false;
        }
        if (UserUniqueCode != other.UserUniqueCode)
        {
            return false;
        }
        if (ZipCode == null)
        {
            if (other.ZipCode != null)
            {
                return false;
            }
        }
        else if (!ZipCode.equals(other.ZipCode))
        {
            return false;
        }
        return true;
    }

    
   
}
