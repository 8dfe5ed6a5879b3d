package com.melrelin.app.core.data

import calls.body
import calls.raw

class AuthRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    /**
     * Valida as credenciais Xtream e decide se a conta pode entrar no app.
     *
     *  - HTTP 401 ou `auth != 1` → [LoginResult.InvalidCredentials] (credenciais rejeitadas)
     *  - HTTP 429 → [LoginResult.RateLimited]
     *  - `status` presente e diferente de "Active" (case insensitive) → [LoginResult.AccountInactive]
     *  - resposta vazia ou erros na chamada (rede, timeout, JSON inválido) → [LoginResult.Network]
     */
    suspend fun login(username: String, password: String): LoginResult {
        // Only the request is guarded, so a thrown error is reported as Network, never as invalid
        // credentials.
        val resp = try {
            api.authenticate(username, password)
        } catch (ex: Exception) {
            return LoginResult.Network(ex.message ?: "network error")
        }
        // Status codes are checked before the body is read.
        if (resp.raw.code == 401) return LoginResult.InvalidCredentials
        if (resp.raw.code == 429) return LoginResult.RateLimited
        val body = resp.body ?: return LoginResult.Network("empty response")
        val user = body.userInfo
        // A missing userInfo counts as rejected credentials, not as a network error.
        if (user == null || user.auth != 1) return LoginResult.InvalidCredentials
        val status = user.status
        // A null status is treated as active; only a present non-Active status blocks login and
        // clears the entitlement.
        if (status != null && !status.equals("Active", ignoreCase = true)) {
            sessions.setEntitlement(false)
            return LoginResult.AccountInactive(status)
        }
        // The session is saved only after every check passes, so a failed login leaves the stored
        // session untouched.
        val session = Session(username = username, password = password)
        sessions.save(session)
        sessions.setEntitlement(true)
        return LoginResult.Success(session, user)
    }
}
