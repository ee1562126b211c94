/*
 * Kinds of pushed data, each with a code from 1 to 9; value() returns the code and valueof
 * reverses it.
 */
package com.sydara.autopaint.enums;

public enum PushDataType {

    ConfigurationProposal(1),
    SharedFormulas(2),
    ClientPurviewProposal(3),
    Label(4),
    Information(5),
    ScheduledTaskProposal(6),
    Advertisement(7),
    ColorantPrice(8),
    VOC(9);

	private int _value;

	private PushDataType(int value) {
		this._value = value;
	}

	public int value() {
		return this._value;
	}

	/**
	 * Each case mirrors a constructor argument, so a new constant needs a matching case here. A
	 * code of 0 or above 9 returns null.
	 */
	public static PushDataType valueof(int value) {
		switch (value) {
		case 1:
			return PushDataType.ConfigurationProposal;
		case 2:
			return PushDataType.SharedFormulas;
		case 3:
			return PushDataType.ClientPurviewProposal;
		case 4:
			return PushDataType.Label;
		case 5:
			return PushDataType.Information;
		case 6:
			return PushDataType.ScheduledTaskProposal;
		case 7:
			return PushDataType.Advertisement;
		case 8:
			return PushDataType.ColorantPrice;
		case 9:
			return PushDataType.VOC;
		default:
			return null;
		}
	}
}
