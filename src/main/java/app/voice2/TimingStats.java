/*
 * Serializable record of long values, one per connection step: start, token received, room
 * connect, track published, RPC registered, agent ready and connected. An unset step is 0.
 * Instances never change. copy$default builds an updated copy, and a bit mask decides which of
 * gotToken, roomConnect, rpcAgentReady and connected keep their old values. equals and hashCode
 * cover all seven fields.
 */
package app.voice2;

import app.serial.Serializable2;
import app.voice2.strings.StringUtil;

@Serializable2
public final class TimingStats {
   public static final TimingStatsCompanion Companion = new TimingStatsCompanion();
   public final long connected;
   public final long gotToken;
   public final long roomConnect;
   public final long rpcAgentReady;
   public final long rpcRegistered;
   public final long startTime;
   public final long trackPublished;

   // Deserialization constructor: each bit of seen marks a field that was present.
   public TimingStats(int seen, long startTime, long gotToken, long roomConnect, long trackPublished, long rpcRegistered, long rpcAgentReady, long connected) {
      // Each field whose bit is clear becomes 0 instead of the passed argument. For example, seen
      // 3 keeps startTime and gotToken and zeroes the other five.
      if((seen & 1) == 0) {
         this.startTime = 0L;
      } else {
         this.startTime = startTime;
      }

      if((seen & 2) == 0) {
         this.gotToken = 0L;
      } else {
         this.gotToken = gotToken;
      }

      if((seen & 4) == 0) {
         this.roomConnect = 0L;
      } else {
         this.roomConnect = roomConnect;
      }

      if((seen & 8) == 0) {
         this.trackPublished = 0L;
      } else {
         this.trackPublished = trackPublished;
      }

      if((seen & 16) == 0) {
         this.rpcRegistered = 0L;
      } else {
         this.rpcRegistered = rpcRegistered;
      }

      if((seen & 32) == 0) {
         this.rpcAgentReady = 0L;
      } else {
         this.rpcAgentReady = rpcAgentReady;
      }

      if((seen & 64) == 0) {
         this.connected = 0L;
      } else {
         this.connected = connected;
      }
   }

   public TimingStats(long startTime, int mask) {
      // Bit 1 of mask replaces startTime with 0, and every other step is always 0. For example,
      // mask 127 from the no-argument constructor gives all zeros, while mask 0 keeps the passed
      // start.
      this((mask & 1) != 0 ? 0L : startTime, 0L, 0L, 0L, 0L, 0L, 0L);
   }

   /** All steps unset (0), as a new session state starts. */
   public TimingStats() {
      this(0L, 127);
   }

   public TimingStats(long startTime, long gotToken, long roomConnect, long trackPublished, long rpcRegistered, long rpcAgentReady, long connected) {
      this.startTime = startTime;
      this.gotToken = gotToken;
      this.roomConnect = roomConnect;
      this.trackPublished = trackPublished;
      this.rpcRegistered = rpcRegistered;
      this.rpcAgentReady = rpcAgentReady;
      this.connected = connected;
   }

   /**
    * Bits 2, 4, 32 and 64 each mean no new value was given for gotToken, roomConnect,
    * rpcAgentReady or connected, so that field keeps its old value. For example, mask 38 with
    * connected 500 copies everything else and sets connected to 500.
    */
   public static TimingStats copy$default(TimingStats stats, long gotToken, long roomConnect, long rpcAgentReady, long connected, int mask) {
      long startTime = stats.startTime;
      if((mask & 2) != 0) {
         gotToken = stats.gotToken;
      }

      if((mask & 4) != 0) {
         roomConnect = stats.roomConnect;
      }

      // trackPublished and rpcRegistered, like startTime, are always copied unchanged, because
      // this helper takes no argument for them.
      long trackPublished = stats.trackPublished;
      long rpcRegistered = stats.rpcRegistered;
      if((mask & 32) != 0) {
         rpcAgentReady = stats.rpcAgentReady;
      }

      if((mask & 64) != 0) {
         connected = stats.connected;
      }

      return new TimingStats(startTime, gotToken, roomConnect, trackPublished, rpcRegistered, rpcAgentReady, connected);
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TimingStats)) {
         return false;
      } else {
         TimingStats stats = (TimingStats)other;
         if(this.startTime != stats.startTime) {
            return false;
         } else if(this.gotToken != stats.gotToken) {
            return false;
         } else if(this.roomConnect != stats.roomConnect) {
            return false;
         } else if(this.trackPublished != stats.trackPublished) {
            return false;
         } else if(this.rpcRegistered != stats.rpcRegistered) {
            return false;
         } else if(this.rpcAgentReady != stats.rpcAgentReady) {
            return false;
         } else {
            return this.connected == stats.connected;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the seven fields in declaration order with factor 31 and adds connected's hash last,
      // so it covers exactly the fields equals compares.
      return StringUtil.mixLong(StringUtil.mixLong(StringUtil.mixLong(StringUtil.mixLong(StringUtil.mixLong(Long.hashCode(this.startTime) * 31, 31, this.gotToken), 31, this.roomConnect), 31, this.trackPublished), 31, this.rpcRegistered), 31, this.rpcAgentReady) + Long.hashCode(this.connected);
   }

   @Override
   public String toString() {
      return "TimingStats(startTime=" + this.startTime + ", gotToken=" + this.gotToken + ", roomConnect=" + this.roomConnect + ", trackPublished=" + this.trackPublished + ", rpcRegistered=" + this.rpcRegistered + ", rpcAgentReady=" + this.rpcAgentReady + ", connected=" + this.connected + ")";
   }
}
