/*
 * Talks to a measuring device by building binary command packets, sending them, checking the
 * replies, and returning each exchange as a TopazResponse instead of throwing. Every exchange runs
 * in the same order: sendCommand resets the shared writer and writes the header, the caller
 * appends arguments, readResponse sends the buffer and stores the reply, and verifyResponse checks
 * the reply header before the payload is read from the shared reader. Angle names and wavelengths
 * are fetched once per connection and cached, because getJobResult needs both to process spectra.
 * Public methods lock the instance, so the shared writer, reader and reply buffer serve one
 * exchange at a time.
 */
package com.fendador.topaz.protocol;

import android.content.Context;

import com.fendador.topaz.Topaz;
import com.fendador.topaz.TopazError;
import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.TopazResponse;
import com.fendador.topaz.protocol.connection.ConnectionManager;
import com.fendador.topaz.protocol.connection.Timing;
import com.fendador.topaz.protocol.discovery.DeviceDiscovery;
import com.fendador.topaz.color.ColorCalculator;
import com.fendador.topaz.color.Dither;
import com.fendador.topaz.color.SampleBuilder;
import com.fendador.topaz.color.SampleValidator;
import com.fendador.topaz.measure.Measurement2;
import com.fendador.topaz.measure.RawData;
import com.fendador.topaz.model.DeviceInfo;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.model.MaxJobsInfo;
import com.fendador.topaz.model.Sample;
import com.fendador.topaz.model.StateChange;
import com.fendador.topaz.protocol.codec.ArrayCopy;
import com.fendador.topaz.protocol.codec.ChunkSplitter;
import com.fendador.topaz.protocol.codec.KeyParser;
import com.fendador.topaz.protocol.codec.PayloadCodec;
import com.fendador.topaz.protocol.codec.ProtocolReader;
import com.fendador.topaz.protocol.codec.ProtocolWriter;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Failures are reported as responses: a TopazException becomes a failure carrying its code, and
 * any other Throwable becomes UNKNOWN_ERROR, or code 8202 in unlock and readKey.
 */
public class TopazClient extends Topaz {

	/**
	 * Static, so every client instance draws from one counter; it is read and incremented under
	 * the class lock in sendCommand. As a short it wraps from 32767 to -32768.
	 */
	private static short sequenceNumber = 0;

	private ConnectionManager connection = new ConnectionManager();
	private DeviceDiscovery discovery;
	/**
	 * Holds the raw bytes of the last reply received in sendPacket; verifyResponse feeds them to
	 * responseReader.
	 */
	private byte[] sessionKey;
	/**
	 * Cached per connection. Null means not fetched yet: connect resets it, and ensureDeviceData
	 * fills it.
	 */
	private List<String> angles;
	private float[] wavelengths;
	private ProtocolWriter commandWriter = new ProtocolWriter();
	/**
	 * The reader keeps its position across calls, so payload reads must follow verifyResponse in
	 * the exact order the reply lays the fields out.
	 */
	private ProtocolReader responseReader = new ProtocolReader();

	@Override
	public String getVersion() {
		return "0.4.3";
	}

    @Override
	public synchronized TopazResponse<DeviceInfo> getDeviceInformation() {
		try {
			// Angles are needed afterwards to attach to the device info, so the cache is filled
			// first.
			TopazResponse<Void> response = ensureDeviceData();

			if (!response.isSuccess()) {
				// Wraps the inner error again so the declared DeviceInfo response type fits.
				return TopazResponseImpl.failure(response.getError());
			}

			sendCommand(30738);
			readResponse();
			verifyResponse(30738);
			DeviceInfo result = responseReader.readDeviceInfo();
			result.setAngles(this.angles);

			return TopazResponseImpl.success(result);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public synchronized TopazResponse<Void> connect(String hostname) {
		try {
			// An existing link is closed first, with a 500 ms pause before the new connect.
			if (connection.isConnected()) {
				connection.disconnect();
				Timing.sleep(500);
			}

			connection.connect(hostname, 5000);
			// Waits a further second after connecting before the method returns.
			Timing.sleep(1000);

			// Cached device data is cleared only after a successful connect, so a new device's
			// angles and wavelengths are fetched again; if connect throws, the old cache stays.
			this.angles = null;
			this.wavelengths = null;

			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public synchronized boolean isConnected() {
		return this.connection.isConnected();
	}

	@Override
	public synchronized TopazResponse<Void> disconnect() {
		// Leaves the angle and wavelength cache in place; the next connect clears it.
		if (this.connection.isConnected()) {
			this.connection.disconnect();
		}
		return TopazResponseImpl.success();
	}

	// Scans of devices
	@Override
	public void startDevicesDiscovery(Context context, DeviceDiscoveryCallback deviceDiscoveryCallback) {
		try {
			if (discovery != null) {
				try {
					discovery.stop();
				} catch (IllegalArgumentException e) {
					// its listener is no longer registered; the new discovery still starts
				}
			}
			discovery = new DeviceDiscovery(context, deviceDiscoveryCallback);
			discovery.start();
		} catch (Throwable e) {
			deviceDiscoveryCallback.onError(new TopazErrorImpl(TopazErrorCode.UNKNOWN_ERROR, e));
		}
	}

	@Override
	public void stopDevicesDiscovery() {
		if (discovery != null) {
			discovery.stop();
		}
	}

	@Override
	public synchronized TopazResponse<JobResult> getJobResult(String identifier, LegacyMode legacyMode) {
		// Check parameters
		try {
			// A null identifier throws a NullPointerException here, which ends in UNKNOWN_ERROR.
			if (identifier.length() > Job.MAX_IDENTIFIER_LENGTH) {
				return TopazResponseImpl.failure(TopazErrorCode.INVALID_JOB_IDENTIFIER_LENGTH, "Identifier should have maximum 20 characters");
			}

			TopazResponse<Void> response = ensureDeviceData();

			if (!response.isSuccess()) {
				return TopazResponseImpl.failure(response.getError());
			}

			sendCommand(30566);
			// The identifier goes after the header that sendCommand wrote and before readResponse
			// sends the buffer.
			commandWriter.writeString(identifier);
			readResponse();
			verifyResponse(30566);

			// Read job results
			Job job = responseReader.readJob();
			
			// When the job has no data, the date and measurements are never read from the reply.
			if (!job.hasDataAvailable()) {
				return TopazResponseImpl.failure(TopazErrorCode.JOB_DATA_NOT_AVAILABLE);
			}
			
			Date date = responseReader.readDate();
			List<Measurement2> measurements = responseReader.readMeasurements();
			// Validation and colour computation run before the average and the per-sample objects
			// are built from the same measurement list.
			processSpectra(measurements, angles, legacyMode);

			// The angle count is passed as the row width, so each measurement's values are grouped
			// per angle.
			Sample average = new SampleBuilder().build(measurements, angles.size());
			List<Sample> samples = extractSamples(measurements);
			checkSpectra(average, samples);
			
			return TopazResponseImpl.success(new JobResult(job, date, average, samples, angles));
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	// Process measurements
	private void processSpectra(List<Measurement2> measurements, List<String> angles, LegacyMode mode) throws TopazException {
		final SampleValidator validator = new SampleValidator();
		validator.validate(measurements, angles);

		final ColorCalculator colorCalculator = new ColorCalculator();
		colorCalculator.computeColors(mode, measurements, angles, wavelengths);
	}

	/**
	 * Converts each measurement one to one, keeping list order.
	 */
	private List<Sample> extractSamples(List<Measurement2> measurements) {
		final List<Sample> samples = new ArrayList<>();
		for (int i = 0; i < measurements.size(); i++) {
			samples.add(measurements.get(i).toSample());
		}
		return samples;
	}

    private void checkSpectra(Sample average, List<Sample> samples) {
        final Dither dither = new Dither();
        // Each spectral array is treated as rows of angle-count width; the average and every
        // sample are handled the same way.
        dither.ditherRows(average.getSpectralValues(), this.angles.size());

        for (Sample s : samples) {
            dither.ditherRows(s.getSpectralValues(), this.angles.size());
        }
    }

	// Fetches angle and wavelength information if not cached yet;
	// both are needed to process spectra
	private TopazResponse<Void> ensureDeviceData() {

		if (this.angles == null) {
			final TopazResponse<List<String>> anglesResponse = readAngles();
			if (anglesResponse.isSuccess()) {
				this.angles = anglesResponse.getResponse();
			} else {
				return TopazResponseImpl.failure(anglesResponse.getError());
			}
		}
		if (this.wavelengths == null) {
			final TopazResponse<float[]> wavelengthsResponse = readWavelengths();
			if (wavelengthsResponse.isSuccess()) {
				this.wavelengths = wavelengthsResponse.getResponse();
			} else {
				return TopazResponseImpl.failure(wavelengthsResponse.getError());
			}
		}
		return TopazResponseImpl.success();
	}

	private synchronized TopazResponse<List<String>> readAngles() {
		try {
			sendCommand(30546);
			readResponse();
			verifyResponse(30546);
			List<String> rawAngles = responseReader.readStrings();
			List<String> result = new ArrayList<>();
			for (String angle : rawAngles) {
				// Names are trimmed, so padded names from the reply come back without surrounding
				// whitespace.
				result.add(angle.trim());
			}
			return TopazResponseImpl.success(result);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	private synchronized TopazResponse<float[]> readWavelengths() {
		try {
			sendCommand(30567);
			readResponse();
			verifyResponse(30567);
			float[] result = responseReader.readFloatArray();
			return TopazResponseImpl.success(result);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public synchronized TopazResponse<Void> unlock(String key) {
		try {
			// Only the length is checked here; the content format is left to KeyParser.
			if (key.length() != 16) {
				return TopazResponseImpl.failure(8200, "Unlock key should have 16 characters");
			}

			final byte[] unlockKey = KeyParser.parse(key);
			// The device's 16-byte key is read before the unlock command, and the parsed user key
			// is combined with it.
			final TopazResponse<byte[]> response = readKey();

			if (!response.isSuccess()) {
				return TopazResponseImpl.failure(response.getError());
			}

			byte[] encrypted = ArrayCopy.combine(response.getResponse(), unlockKey);
			byte[] result = PayloadCodec.encode(encrypted);

			sendCommand(30787);
			commandWriter.writeBytes(result);
			readResponse();
			verifyResponse(30787);
			byte isValid = responseReader.readByte();

			// The device reports the outcome in one byte: 1 means accepted, and any other value
			// gives failure code 8256.
			if (isValid == 1) {
				return TopazResponseImpl.success();
			} else {
				return TopazResponseImpl.failure(8256);
			}

		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(8202, e);
		}
	}

	@Override
	public synchronized TopazResponse<Integer> openShutter() {
		// Both shutter calls send the same command; only the state byte differs, 1 to open and 0
		// to close.
		return setShutter((byte) 1);
    }

	@Override
	public synchronized TopazResponse<Integer> closeShutter() {
		return setShutter((byte) 0);
	}

	@Override
	public synchronized TopazResponse<String> getFirmwareInformation() {
		try {
			sendCommand(30465);
			readResponse();
			verifyResponse(30465);
			String info = responseReader.readString();
			return TopazResponseImpl.success(info);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public synchronized TopazResponse<Date> getTime() {
		try {
			sendCommand(38666);
			readResponse();
			verifyResponse(38666);
			Date date = responseReader.readDate();
			return TopazResponseImpl.success(date);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public synchronized TopazResponse<Void> setTime(Date date) {
		try {
			sendCommand(30980);
			commandWriter.writeDate(date);
			readResponse();
			verifyResponse(30980);
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public synchronized TopazResponse<StateChange> getStateChange() {
		try {
			sendCommand(30789);
			readResponse();
			verifyResponse(30789);
			// The raw integer is passed straight to StateChange for interpretation.
			int rawState = responseReader.readInt();
			return TopazResponseImpl.success(new StateChange(rawState));
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	/*
	 * Jobs 
	 */

	@Override
	public synchronized TopazResponse<List<Job>> getJobList() {
		try {
			TopazResponse<MaxJobsInfo> maxJobsResponse = getMaxJobs();

			if ( !maxJobsResponse.isSuccess() ) {
				return TopazResponseImpl.failure(maxJobsResponse.getError());
			}

			// With the UNKNOWN_CMD fallback in getMaxJobs, this count is the size of one readJobs
			// batch.
			final int numberOfJobs = maxJobsResponse.getResponse().getNumberOfJobs();
			final List<Job> result = new ArrayList<Job>();
			
			// Batches are added whole, so the result can exceed the reported count: with 5 jobs
			// and batches of 3, the list ends with 6 entries. An empty batch stops the loop early,
			// so a smaller list is returned as success.
			while (result.size() < numberOfJobs) {
				TopazResponse<List<Job>> jobsBatchResponse = readJobs();
				
				if ( !jobsBatchResponse.isSuccess() ) {
					return TopazResponseImpl.failure(jobsBatchResponse.getError());
				}

				if (jobsBatchResponse.getResponse().isEmpty()) {
					break;
				}

				result.addAll(jobsBatchResponse.getResponse());
			}

			return TopazResponseImpl.success(result);
			
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	/*
	 * Internal 
	 */
	
	private TopazResponse<Integer> setShutter(byte state) {
		try {
			sendCommand(30544);
			commandWriter.writeByte(state);
			readResponse();
			verifyResponse(30544);
			// The reply carries a short, which is widened to the Integer the callers return.
			int analogValue = responseReader.readShort();
			return TopazResponseImpl.success(analogValue);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	private synchronized TopazResponse<byte[]> readKey() {
		try {
			sendCommand(30786);
			readResponse();
			verifyResponse(30786);
			// Exactly 16 bytes are read, matching the key length that unlock expects.
			byte[] key = responseReader.readBytes(16);
			return TopazResponseImpl.success(key);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(8202, e);
		}
	}

	/**
     * Small network methods abstraction
     */
	private void readResponse() throws TopazException {
		// Despite its name, it also transmits the command buffer; every caller must have finished
		// writing its arguments before calling it.
		this.sendPacket(5000);
	}

	private void sendPacket(int timeout) throws TopazException {
		// Checked before sending, so commands on a closed link fail with NOT_CONNECTED rather than
		// an I/O error.
		if (!this.connection.isConnected()) {
			throw new TopazException(TopazErrorCode.NOT_CONNECTED);
		}
		this.connection.send(this.commandWriter.toBytes(), timeout);
		this.sessionKey = this.connection.receive(timeout);
	}

	private void sendCommand(int command) throws TopazException {
		this.commandWriter.reset();
		final short seqNo;
		synchronized (TopazClient.class) {
			// The class lock keeps numbers unique across instances, even though each instance's
			// methods lock only on that instance.
			seqNo = sequenceNumber++;
		}
		this.commandWriter.writeShort(seqNo);
		// The header is 8 bytes: sequence short, two flag bytes, then the command int.
		this.commandWriter.writeByte((byte) 128);
		this.commandWriter.writeByte((byte) 0);
		this.commandWriter.writeInt(command);
	}

	private void verifyResponse(int expectedCommand) throws TopazException {
		this.responseReader.setInput(this.sessionKey);
		// The sequence number and the two flag bytes are read only to move past them; only command
		// and status are checked.
		int seqNo = responseReader.readShort();
		byte hasMore = this.responseReader.readByte();
		byte msn = responseReader.readByte();
		int command = this.responseReader.readInt();
		int code = this.responseReader.readInt();
	
		// A reply to another command counts as an error even if its status is OK.
		if (command != expectedCommand) {
			throw new TopazException(TopazErrorCode.WRONG_RESPONSE);
		}
		if (code != TopazErrorCode.OK) {
			// A non-OK status is thrown as its own code, so callers see the device's status as the
			// failure code.
			throw new TopazException(code);
		}
	}
	
	private TopazResponse<RawData> readSpectrumData() {
		try {
			sendCommand(30624);
			readResponse();
			verifyResponse(30624);
			RawData result = responseReader.readRawData();
			return TopazResponseImpl.success(result);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	private TopazResponse<Void> beginFirmwareUpload() {
		try {
			sendCommand(30625);
			readResponse();
			verifyResponse(30625);
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	private TopazResponse<Void> uploadChunkWithRetry(int chunkIndex, byte[] chunk) {
		TopazResponse<Void> response = null;
		// The host is kept so that each retry reconnects to the same device.
		String ip = connection.getHost();

		for (int i = 0; i < 3; i++) {

			response = uploadChunk(chunkIndex, chunk);
			
			if (response.isSuccess()) {
				return response;
			}

			TopazError error = response.getError();
			// Only a failure whose exception cause is a SocketTimeoutException is retried; any
			// other failure is returned at once.
			boolean timeout = error != null && error.getException() != null && error.getException().getCause() instanceof SocketTimeoutException;

			if (!timeout) {
				return response;
			}
			
			// Waits 10 seconds after every timeout, including the third.
			Timing.sleep(10000);
			
			// After the third timeout it stops without reconnecting and returns that last failure.
			if (i == 2) {
				break;
			}
			
			// Reconnecting clears the angle and wavelength cache and resets the link before the
			// chunk is resent with a new sequence number.
			TopazResponse<Void> connectResponse = connect(ip);
			if (!connectResponse.isSuccess()) {
				return connectResponse;
			}
		}

		return response;
	}

	private TopazResponse<Void> uploadChunk(int chunkIndex, byte[] chunk) {
		try {
			sendCommand(30626);
			// The chunk index lets the device place the block; it matches the block's position in
			// the list from ChunkSplitter.
			commandWriter.writeInt(chunkIndex);
			commandWriter.writeBytes(chunk);
			readResponse();
			verifyResponse(30626);
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	private TopazResponse<Void> requestFile(String filename) {
		try {
			sendCommand(30496);
			// A flag byte of 1 comes before the file name in the request.
			commandWriter.writeByte((byte) 1);
			commandWriter.writeString(filename);
			readResponse();
			verifyResponse(30496);
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	private TopazResponse<String> readLogLine() {
		try {
			sendCommand(30498);
			readResponse();
			verifyResponse(30498);
			String line = responseReader.readString();
			return TopazResponseImpl.success(line);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	// Reads device logs.
	@Override
	public synchronized TopazResponse<String> getDeviceLog() {
		return readFile("ERROR.TXT");
	}

	// Reads device selftest report.
	@Override
	public synchronized TopazResponse<String> getSelftestReport() {
		return readFile("SelfTestResults.txt");
	}

	/**
	 * Sequence: ping, request the file, read lines until the device returns an empty line, then
	 * ping again. A failure at any step returns that error and drops the lines read so far.
	 */
	private TopazResponse<String> readFile(String name) {
		try {
			TopazResponse<Void> pingResponse = sendPing();
			if ( !pingResponse.isSuccess() ) {
				return TopazResponseImpl.failure(pingResponse.getError());
			}

			TopazResponse<Void> requestFileResponse = requestFile(name);
			if ( !requestFileResponse.isSuccess() ) {
				return TopazResponseImpl.failure(requestFileResponse.getError());
			}

			StringBuilder builder = new StringBuilder();
			while (true) {

				TopazResponse<String> logResponse = readLogLine();
				if ( !logResponse.isSuccess() ) {
					return TopazResponseImpl.failure(logResponse.getError());
				}

				String line = logResponse.getResponse();
				// Lines are joined with no separator added; the final empty line adds nothing.
				builder.append(line);
				if (line.isEmpty()) {
					break;
				}
			}

			TopazResponse<Void> pingResponse2 = sendPing();
			if ( !pingResponse2.isSuccess() ) {
				return TopazResponseImpl.failure(pingResponse2.getError());
			}

			return TopazResponseImpl.success(builder.toString());
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	private TopazResponse<Void> sendPing() {
		try {
			sendCommand(30497);
			readResponse();
			verifyResponse(30497);
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public synchronized TopazResponse<MaxJobsInfo> getMaxJobs() {
		try {
			sendCommand(30576);
			readResponse();
			
			// Only this check has its own handler, so an UNKNOWN_CMD status can be caught here;
			// every other status is rethrown to the outer handler.
			try {
				verifyResponse(30576);
			} catch (TopazException e) {
				// On this status, count the jobs from the job list instead
				if (e.getCode() == TopazErrorCode.UNKNOWN_CMD) {
					TopazResponse<List<Job>> jobs = readJobs();
					if ( jobs.isSuccess() ) {
						// The fallback takes used jobs from the size of one job batch and reports
						// a maximum of 0.
						return TopazResponseImpl.success(new MaxJobsInfo(jobs.getResponse().size(), 0));
					}

					return TopazResponseImpl.failure(jobs.getError());
				}
				throw e;
			}

			// Two shorts in this order: jobs in use, then the maximum.
			int usedJobs = responseReader.readShort();
			int maxJobs = responseReader.readShort();
			return TopazResponseImpl.success(new MaxJobsInfo(usedJobs, maxJobs));
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	private synchronized TopazResponse<List<Job>> readJobs() {
		try {
			sendCommand(30560);
			readResponse();
			verifyResponse(30560);
			List<Job> result = responseReader.readJobs();
			return TopazResponseImpl.success(result);
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public synchronized TopazResponse<Void> deleteJob(String identifier) {
		try {
			sendCommand(30562);
			commandWriter.writeString(identifier);
			readResponse();
			verifyResponse(30562);
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	// Creates job on device
	@Override
	public synchronized TopazResponse<Void> addJob(String identifier, String name, int measurements) {
		try {
			// Check parameters
			if (identifier.length() > Job.MAX_IDENTIFIER_LENGTH) {
				return TopazResponseImpl.failure(TopazErrorCode.INVALID_JOB_IDENTIFIER_LENGTH, "Identifier should have maximum 20 characters");
			}
	
			if (name.length() > Job.MAX_NAME_LENGTH) {
				return TopazResponseImpl.failure(TopazErrorCode.INVALID_JOB_NAME_LENGTH, "Name should have maximum 40 characters");
			}
	
			if (measurements < Job.MIN_MEASUREMENTS_NUMBER || measurements > Job.MAX_MEASUREMENTS_NUMBER) {
				return TopazResponseImpl.failure(TopazErrorCode.INVALID_MEASUREMENTS_NUMBER, "Measurements number should be >= 1 and <= 255");
			}
	
			// Perform command
			sendCommand(30561);
			commandWriter.writeString(identifier);
			commandWriter.writeString(name);
			// Values up to 255 pass the check; the cast keeps the low eight bits, so 200 is sent
			// as the byte 0xC8 (-56 as a Java byte).
			commandWriter.writeByte((byte) measurements);
			readResponse();
			verifyResponse(30561);

			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}
	
	@Override
	public synchronized TopazResponse<Void> checkConnection(int timeout) {
		try {
			// Uses the firmware-information command only as a probe; sendPacket is called with the
			// caller's timeout instead of the fixed 5000 ms.
			sendCommand(30465);
			sendPacket(timeout);
			this.verifyResponse(30465);
			@SuppressWarnings("unused")
			String firmwareInfo = this.responseReader.readString();
			return TopazResponseImpl.success();
		} catch (TopazException e) {
			// Any protocol failure, including NOT_CONNECTED, closes the connection before the
			// failure is returned.
			this.connection.disconnect();
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	@Override
	public synchronized TopazResponse<Void> uploadFirmware(byte[] data, FirmwareUploadProgressCallback progress) {
		try {
			TopazResponse<Void> begin = beginFirmwareUpload();
			if ( !begin.isSuccess() ) {
				return begin;
			}
			
			// Waits 100 ms after the begin command before the first chunk, and again after each
			// chunk.
			Timing.sleep(100);

			// Send firmware in chunks
			List<byte[]> blocks = ChunkSplitter.split(data);

			for (int i = 0; i < blocks.size(); i++) {
				byte[] block = blocks.get(i);
				TopazResponse<Void> uploadResponse = uploadChunkWithRetry(i, block);
				
				if ( !uploadResponse.isSuccess() ) {
					return uploadResponse;
				}

				// Integer percent after each chunk: with 3 blocks the callback gets 33, 66 and
				// 100.
				progress.onProgressUpdate(100 * (i + 1) / blocks.size());
				Timing.sleep(100);
			}
			
			// Check reported firmware
			TopazResponse<RawData> rawDataResponse = readSpectrumData();
			if ( !rawDataResponse.isSuccess() ) {
				return TopazResponseImpl.failure(rawDataResponse.getError());
			}

			RawData raw = rawDataResponse.getResponse();
			// The block count, total size and returned bytes must all match the data sent; any
			// mismatch gives FIRMWARE_UPLOAD_VERIFICATION_ERROR.
			verifyFirmware(raw, data, blocks.size());

			return TopazResponseImpl.success();
		} catch (TopazException e) {
			return TopazResponseImpl.failure(e);
		} catch (Throwable e) {
			return TopazResponseImpl.failure(TopazErrorCode.UNKNOWN_ERROR, e);
		}
	}

	private void verifyFirmware(RawData raw, byte[] firmwareData, int expectedBlocksCount) throws TopazException {

		if (raw.getCount() != expectedBlocksCount) {
			throw new TopazException(TopazErrorCode.FIRMWARE_UPLOAD_VERIFICATION_ERROR);
		}
		if (raw.getSize() != firmwareData.length) {
			throw new TopazException(TopazErrorCode.FIRMWARE_UPLOAD_VERIFICATION_ERROR);
		}

		final byte[] fw = raw.getData();
		for (int i = 0; i < fw.length; i++) {
			// The returned bytes are compared with the end of the sent data: for 1000 bytes sent
			// and 64 returned, fw[0..63] is compared with firmwareData[936..999]. If more bytes
			// come back than were sent, the index goes negative and the exception ends in
			// UNKNOWN_ERROR.
			if (fw[i] != firmwareData[firmwareData.length - fw.length + i]) {
				throw new TopazException(TopazErrorCode.FIRMWARE_UPLOAD_VERIFICATION_ERROR);
			}
		}
	}
}
